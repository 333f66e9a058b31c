package app.ngp.graphql.adapter

import app.graphql.types.EnumTypeTier
import app.ngp.graphql.fragment.FriendshipFields.Friendship
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Friendship in the response JSON.
 */
internal object FriendshipFields_Friendship_ResponseAdapter : Adapter<Friendship> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friendship {
    var _status: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _status = EnumTypeTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Friendship(
      status = (_status ?: error("Field status is missing")) as EnumTypeTier
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friendship) {
    writer.name("status")
    EnumTypeTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
