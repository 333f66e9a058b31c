package app.ngp.graphql.adapters

import app.ngp.graphql.NgpFriendshipRecommendedFriendsQuery
import app.ngp.graphql.adapter.SocialPlayer_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpFriendshipRecommendedFriendsQuery.Data.
 */
internal object RecommendedFriendsDataAdapter : Adapter<NgpFriendshipRecommendedFriendsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRecommendedFriendsQuery.Data {
    var _player: app.ngp.graphql.CurrentPlayer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _player = SocialPlayer_ResponseAdapter.WithRecommendations.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpFriendshipRecommendedFriendsQuery.Data(_player)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipRecommendedFriendsQuery.Data) {
    writer.name("ngpCurrentPlayer")
    SocialPlayer_ResponseAdapter.WithRecommendations.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
  }
}
