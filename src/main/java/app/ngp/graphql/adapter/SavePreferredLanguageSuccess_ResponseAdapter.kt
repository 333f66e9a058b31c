package app.ngp.graphql.adapter

import app.ngp.graphql.SavePreferredLanguageSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SavePreferredLanguageSuccess in the response JSON.
 */
internal object SavePreferredLanguageSuccess_ResponseAdapter : Adapter<SavePreferredLanguageSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferredLanguageSuccess {
    var _preferredLanguageForGame: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SavePreferredLanguageSuccess(
      preferredLanguageForGame = (_preferredLanguageForGame ?: error("Field preferredLanguageForGame is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferredLanguageSuccess) {
    writer.name("preferredLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
  }
}
