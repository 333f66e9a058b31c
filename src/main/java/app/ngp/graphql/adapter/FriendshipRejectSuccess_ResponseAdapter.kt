package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipRejectSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FriendshipRejectSuccess in the response JSON.
 */
internal object FriendshipRejectSuccess_ResponseAdapter : Adapter<FriendshipRejectSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("senderId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRejectSuccess {
    var _senderId: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _senderId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendshipRejectSuccess(
      senderId = _senderId as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRejectSuccess) {
    writer.name("senderId")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.senderId)
  }
}
