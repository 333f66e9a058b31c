package app.ngp.graphql.adapter

import app.ngp.graphql.ResetPreferredLanguageSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ResetPreferredLanguageSuccess in the response JSON.
 */
internal object ResetPreferredLanguageSuccess_ResponseAdapter : Adapter<ResetPreferredLanguageSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageSuccess {
    var _preferredLanguageForGame: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResetPreferredLanguageSuccess(
      preferredLanguageForGame = (_preferredLanguageForGame ?: error("Field preferredLanguageForGame is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageSuccess) {
    writer.name("preferredLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
  }
}
