package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipSendInvitationSuccess
import app.ngp.graphql.NgpFriendshipSendInvitation
import app.ngp.graphql.OnNgpFriendshipSendInvitationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpFriendshipSendInvitation in the response JSON.
 */
internal object NgpFriendshipSendInvitation_ResponseAdapter : Adapter<NgpFriendshipSendInvitation> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitation {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPFriendship_SendInvitationSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_SendInvitationSuccess")) FriendshipSendInvitationSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPFriendship_SendInvitationError = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_SendInvitationError")) OnNgpFriendshipSendInvitationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpFriendshipSendInvitation(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPFriendship_SendInvitationSuccess = _onNGPFriendship_SendInvitationSuccess,
      onNGPFriendship_SendInvitationError = _onNGPFriendship_SendInvitationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitation) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPFriendship_SendInvitationSuccess?.let { FriendshipSendInvitationSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPFriendship_SendInvitationError?.let { OnNgpFriendshipSendInvitationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
