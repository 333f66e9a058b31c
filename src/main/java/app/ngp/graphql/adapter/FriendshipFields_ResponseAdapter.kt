package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.FriendshipFields.Friendship
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FriendshipFields in the response JSON.
 */
internal object FriendshipFields_ResponseAdapter : Adapter<FriendshipFields> {
  private val RESPONSE_NAMES: List<String> = listOf("friendship")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipFields {
    var _friendship: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _friendship = FriendshipFields_Friendship_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendshipFields(
      friendship = (_friendship ?: error("Field friendship is missing")) as Friendship
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipFields) {
    writer.name("friendship")
    FriendshipFields_Friendship_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.friendship)
  }
}
