package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipAcceptInvitation
import app.ngp.graphql.FriendshipInvitationNotFoundError
import app.ngp.graphql.OnNGPFriendshipAcceptInvitationError
import app.ngp.graphql.OnNGPFriendship_AcceptInvitationSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FriendshipAcceptInvitation in the response JSON.
 */
internal object FriendshipAcceptInvitation_ResponseAdapter : Adapter<FriendshipAcceptInvitation> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipAcceptInvitation {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPFriendship_AcceptInvitationSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_AcceptInvitationSuccess")) OnNGPFriendship_AcceptInvitationSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPFriendship_InvitationNotFoundError = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_InvitationNotFoundError")) FriendshipInvitationNotFoundError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPFriendship_AcceptInvitationError = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_AcceptInvitationError")) OnNGPFriendshipAcceptInvitationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return FriendshipAcceptInvitation(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPFriendship_AcceptInvitationSuccess = _onNGPFriendship_AcceptInvitationSuccess,
      onNGPFriendship_InvitationNotFoundError = _onNGPFriendship_InvitationNotFoundError,
      onNGPFriendship_AcceptInvitationError = _onNGPFriendship_AcceptInvitationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipAcceptInvitation) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPFriendship_AcceptInvitationSuccess?.let { OnNGPFriendship_AcceptInvitationSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPFriendship_InvitationNotFoundError?.let { FriendshipInvitationNotFoundError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPFriendship_AcceptInvitationError?.let { OnNGPFriendshipAcceptInvitationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
