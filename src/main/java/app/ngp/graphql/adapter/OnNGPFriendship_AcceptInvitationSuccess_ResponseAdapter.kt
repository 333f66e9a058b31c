package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPFriendship_AcceptInvitationSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPFriendship_AcceptInvitationSuccess in the response JSON.
 */
internal object OnNGPFriendship_AcceptInvitationSuccess_ResponseAdapter : Adapter<OnNGPFriendship_AcceptInvitationSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("senderId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPFriendship_AcceptInvitationSuccess {
    var _senderId: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _senderId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPFriendship_AcceptInvitationSuccess(
      senderId = _senderId as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPFriendship_AcceptInvitationSuccess) {
    writer.name("senderId")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.senderId)
  }
}
