package adapters

import app.ngp.graphql.NgpPlayerResetPreferredLanguage
import app.ngp.graphql.ResetPreferredLanguageData
import app.ngp.graphql.adapter.NgpPlayerResetPreferredLanguage_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into ResetPreferredLanguageData.
 */
internal object ResetPreferredLanguageDataAdapter : Adapter<ResetPreferredLanguageData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_resetPreferredLanguage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageData {
    var _ngpPlayer_resetPreferredLanguage: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpPlayer_resetPreferredLanguage = NgpPlayerResetPreferredLanguage_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResetPreferredLanguageData(
      ngpPlayer_resetPreferredLanguage = _ngpPlayer_resetPreferredLanguage as NgpPlayerResetPreferredLanguage?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageData) {
    writer.name("ngpPlayer_resetPreferredLanguage")
    NgpPlayerResetPreferredLanguage_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer_resetPreferredLanguage)
  }
}
