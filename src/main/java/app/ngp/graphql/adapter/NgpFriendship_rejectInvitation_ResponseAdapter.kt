package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipInvitationNotFoundError
import app.ngp.graphql.FriendshipRejectSuccess
import app.ngp.graphql.NgpFriendship_rejectInvitation
import app.ngp.graphql.OnNgpFriendshipRejectInvitationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpFriendship_rejectInvitation in the response JSON.
 */
internal object NgpFriendship_rejectInvitation_ResponseAdapter : Adapter<NgpFriendship_rejectInvitation> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendship_rejectInvitation {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPFriendship_RejectInvitationSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_RejectInvitationSuccess")) FriendshipRejectSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPFriendship_InvitationNotFoundError = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_InvitationNotFoundError")) FriendshipInvitationNotFoundError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPFriendship_RejectInvitationError = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_RejectInvitationError")) OnNgpFriendshipRejectInvitationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpFriendship_rejectInvitation(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPFriendship_RejectInvitationSuccess = _onNGPFriendship_RejectInvitationSuccess,
      onNGPFriendship_InvitationNotFoundError = _onNGPFriendship_InvitationNotFoundError,
      onNGPFriendship_RejectInvitationError = _onNGPFriendship_RejectInvitationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendship_rejectInvitation) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPFriendship_RejectInvitationSuccess?.let { FriendshipRejectSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPFriendship_InvitationNotFoundError?.let { FriendshipInvitationNotFoundError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPFriendship_RejectInvitationError?.let { OnNgpFriendshipRejectInvitationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
