package app.ngp.graphql.adapter

import app.graphql.types.NgpReleaseStatus
import app.ngp.graphql.Game
import app.ngp.graphql.GameSunset
import app.ngp.graphql.NgpCurrentPlatformGame
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpCurrentPlatformGame in the response JSON.
 */
internal object NgpCurrentPlatformGame_ResponseAdapter : Adapter<NgpCurrentPlatformGame> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpReleaseStatus", "ngpGameSunset", "game")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlatformGame {
    var _ngpReleaseStatus: Any? = null
    var _ngpGameSunset: Any? = null
    var _game: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpReleaseStatus = NgpReleaseStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _ngpGameSunset = GameSunset_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> _game = Game_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpCurrentPlatformGame(
      ngpReleaseStatus = _ngpReleaseStatus as NgpReleaseStatus?,
      ngpGameSunset = _ngpGameSunset as GameSunset?,
      game = _game as Game?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlatformGame) {
    writer.name("ngpReleaseStatus")
    NgpReleaseStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpReleaseStatus)
    writer.name("ngpGameSunset")
    GameSunset_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpGameSunset)
    writer.name("game")
    Game_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.game)
  }
}
