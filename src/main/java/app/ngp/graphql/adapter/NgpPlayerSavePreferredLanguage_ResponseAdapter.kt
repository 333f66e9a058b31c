package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPlayerSavePreferredLanguage
import app.ngp.graphql.OnNGPPlayerPreferredLanguageInvalidError
import app.ngp.graphql.OnNGPPlayerSavePreferredLanguageError
import app.ngp.graphql.SavePreferredLanguageSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpPlayerSavePreferredLanguage in the response JSON.
 */
internal object NgpPlayerSavePreferredLanguage_ResponseAdapter : Adapter<NgpPlayerSavePreferredLanguage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerSavePreferredLanguage {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPPlayer_SavePreferredLanguageSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_SavePreferredLanguageSuccess")) SavePreferredLanguageSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayer_PreferredLanguageInvalidError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_PreferredLanguageInvalidError")) OnNGPPlayerPreferredLanguageInvalidError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayer_SavePreferredLanguageError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_SavePreferredLanguageError")) OnNGPPlayerSavePreferredLanguageError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpPlayerSavePreferredLanguage(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPPlayer_SavePreferredLanguageSuccess = _onNGPPlayer_SavePreferredLanguageSuccess,
      onNGPPlayer_PreferredLanguageInvalidError = _onNGPPlayer_PreferredLanguageInvalidError,
      onNGPPlayer_SavePreferredLanguageError = _onNGPPlayer_SavePreferredLanguageError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerSavePreferredLanguage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPPlayer_SavePreferredLanguageSuccess?.let { SavePreferredLanguageSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayer_PreferredLanguageInvalidError?.let { OnNGPPlayerPreferredLanguageInvalidError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayer_SavePreferredLanguageError?.let { OnNGPPlayerSavePreferredLanguageError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
