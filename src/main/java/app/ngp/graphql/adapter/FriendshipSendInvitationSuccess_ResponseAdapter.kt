package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipSendInvitationSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FriendshipSendInvitationSuccess in the response JSON.
 */
internal object FriendshipSendInvitationSuccess_ResponseAdapter : Adapter<FriendshipSendInvitationSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("receiverId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipSendInvitationSuccess {
    var _receiverId: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _receiverId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendshipSendInvitationSuccess(
      receiverId = _receiverId as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipSendInvitationSuccess) {
    writer.name("receiverId")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.receiverId)
  }
}
