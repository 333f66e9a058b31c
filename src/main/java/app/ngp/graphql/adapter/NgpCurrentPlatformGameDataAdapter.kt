package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentPlatformGameData
import app.ngp.graphql.NgpCurrentPlatformGame
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into CurrentPlatformGameData.
 */
internal object NgpCurrentPlatformGameDataAdapter : Adapter<CurrentPlatformGameData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameData {
    var _ngpCurrentPlatformGame: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpCurrentPlatformGame = NgpCurrentPlatformGame_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlatformGameData(
      ngpCurrentPlatformGame = _ngpCurrentPlatformGame as NgpCurrentPlatformGame?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameData) {
    writer.name("ngpCurrentPlatformGame")
    NgpCurrentPlatformGame_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
  }
}
