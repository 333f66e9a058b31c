package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess in the response JSON.
 */
internal object OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess_ResponseAdapter : Adapter<OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("setting")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess {
    var _setting: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _setting = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
      setting = (_setting ?: error("Field setting is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
    writer.name("setting")
    StringAdapter.toJson(writer, customScalarAdapters, value.setting)
  }
}
