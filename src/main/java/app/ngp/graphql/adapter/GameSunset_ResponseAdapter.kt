package app.ngp.graphql.adapter

import app.ngp.graphql.GameSunset
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes GameSunset in the response JSON.
 */
internal object GameSunset_ResponseAdapter : Adapter<GameSunset> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpSunsetDate", "ngpDisplaySunsetWarning")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSunset {
    var _ngpSunsetDate: Any? = null
    var _ngpDisplaySunsetWarning: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpSunsetDate = AnyAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _ngpDisplaySunsetWarning = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameSunset(
      ngpSunsetDate = _ngpSunsetDate as Any?,
      ngpDisplaySunsetWarning = _ngpDisplaySunsetWarning as Boolean?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSunset) {
    writer.name("ngpSunsetDate")
    AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpSunsetDate)
    writer.name("ngpDisplaySunsetWarning")
    BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
  }
}
