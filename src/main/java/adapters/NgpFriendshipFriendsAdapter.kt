package adapters

import app.ngp.graphql.CurrentPlayerData
import app.ngp.graphql.adapter.SocialPlayer_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into CurrentPlayerData.
 */
internal object NgpFriendshipFriendsAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var _player: app.ngp.graphql.NgpCurrentPlayer3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _player = SocialPlayer_ResponseAdapter.WithFriendships.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerData(_player)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    writer.name("ngpCurrentPlayer")
    SocialPlayer_ResponseAdapter.WithFriendships.obj().nullable().toJson(writer, customScalarAdapters, (value as CurrentPlayerData).ngpCurrentPlayer)
  }
}
