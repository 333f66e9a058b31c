package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPPlayerPrivacyUpdatePrivacySettingError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPPlayerPrivacyUpdatePrivacySettingError in the response JSON.
 */
internal object OnNGPPlayerPrivacyUpdatePrivacySettingError_ResponseAdapter : Adapter<OnNGPPlayerPrivacyUpdatePrivacySettingError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerPrivacyUpdatePrivacySettingError {
    var _description: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPPlayerPrivacyUpdatePrivacySettingError(
      description = _description as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayerPrivacyUpdatePrivacySettingError) {
    writer.name("description")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
  }
}
