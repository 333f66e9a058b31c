package app.ngp.graphql.adapter

import app.ngp.graphql.OnNgpFriendshipSendInvitationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNgpFriendshipSendInvitationError in the response JSON.
 */
internal object OnNgpFriendshipSendInvitationError_ResponseAdapter : Adapter<OnNgpFriendshipSendInvitationError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpFriendshipSendInvitationError {
    var _description: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNgpFriendshipSendInvitationError(
      description = _description as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpFriendshipSendInvitationError) {
    writer.name("description")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
  }
}
