package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPlayerResetPreferredLanguage
import app.ngp.graphql.ResetPreferredLanguageError
import app.ngp.graphql.ResetPreferredLanguageSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpPlayerResetPreferredLanguage in the response JSON.
 */
internal object NgpPlayerResetPreferredLanguage_ResponseAdapter : Adapter<NgpPlayerResetPreferredLanguage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerResetPreferredLanguage {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPPlayer_ResetPreferredLanguageSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_ResetPreferredLanguageSuccess")) ResetPreferredLanguageSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayer_ResetPreferredLanguageError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_ResetPreferredLanguageError")) ResetPreferredLanguageError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpPlayerResetPreferredLanguage(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPPlayer_ResetPreferredLanguageSuccess = _onNGPPlayer_ResetPreferredLanguageSuccess,
      onNGPPlayer_ResetPreferredLanguageError = _onNGPPlayer_ResetPreferredLanguageError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerResetPreferredLanguage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPPlayer_ResetPreferredLanguageSuccess?.let { ResetPreferredLanguageSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayer_ResetPreferredLanguageError?.let { ResetPreferredLanguageError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
