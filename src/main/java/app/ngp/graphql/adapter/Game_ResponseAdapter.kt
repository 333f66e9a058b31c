package app.ngp.graphql.adapter

import app.ngp.graphql.Game
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Game in the response JSON.
 */
internal object Game_ResponseAdapter : Adapter<Game> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
    var _gameId: Any? = null
    var _title: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Game(
      gameId = (_gameId ?: error("Field gameId is missing")) as Int,
      title = _title as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("title")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)
  }
}
