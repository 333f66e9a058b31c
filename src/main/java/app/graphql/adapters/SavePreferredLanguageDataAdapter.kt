package app.graphql.adapters

import app.ngp.graphql.NgpPlayerSavePreferredLanguage
import app.ngp.graphql.SavePreferredLanguageData
import app.ngp.graphql.adapter.NgpPlayerSavePreferredLanguage_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into SavePreferredLanguageData.
 */
internal object SavePreferredLanguageDataAdapter : Adapter<SavePreferredLanguageData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_savePreferredLanguage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferredLanguageData {
    var _ngpPlayer_savePreferredLanguage: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpPlayer_savePreferredLanguage = NgpPlayerSavePreferredLanguage_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SavePreferredLanguageData(
      ngpPlayer_savePreferredLanguage = _ngpPlayer_savePreferredLanguage as NgpPlayerSavePreferredLanguage?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferredLanguageData) {
    writer.name("ngpPlayer_savePreferredLanguage")
    NgpPlayerSavePreferredLanguage_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer_savePreferredLanguage)
  }
}
