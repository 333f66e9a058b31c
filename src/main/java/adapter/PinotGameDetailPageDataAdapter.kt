package adapter

import app.ngp.graphql.GameListData
import app.ngp.graphql.PinotGameDetailPageQuery
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.netflix.mediaclient.util.JsonUtils

/**
 * Reads the game detail page query's response into GameListData: the "games" list, each game's
 * fields named as the model's properties.
 */
internal object PinotGameDetailPageDataAdapter : Adapter<GameListData> {
  private val RESPONSE_NAMES: List<String> = listOf("games")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameListData {
    var _games: List<PinotGameDetailPageQuery.Game?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _games = (AnyAdapter.nullable().fromJson(reader, customScalarAdapters) as List<*>?)?.map { game ->
          game?.let { JsonUtils.GSON.fromJson(JsonUtils.GSON.toJsonTree(it), PinotGameDetailPageQuery.Game::class.java) }
        }
        else -> break
      }
    }
    return GameListData(games = _games)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameListData) {
    writer.name("games")
    val games = value.games?.map { game ->
      game?.let { JsonUtils.GSON.fromJson(JsonUtils.GSON.toJson(it), Map::class.java) }
    }
    writer.writeAny(games)
  }
}
