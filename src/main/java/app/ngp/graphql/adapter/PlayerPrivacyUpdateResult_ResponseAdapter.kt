package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPPlayerPrivacyUpdatePrivacySettingError
import app.ngp.graphql.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess
import app.ngp.graphql.PlayerPrivacyUpdateResult
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PlayerPrivacyUpdateResult in the response JSON.
 */
internal object PlayerPrivacyUpdateResult_ResponseAdapter : Adapter<PlayerPrivacyUpdateResult> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPrivacyUpdateResult {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPPlayerPrivacy_UpdatePrivacySettingSuccess")) OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayerPrivacy_UpdatePrivacySettingError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayerPrivacy_UpdatePrivacySettingError")) OnNGPPlayerPrivacyUpdatePrivacySettingError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return PlayerPrivacyUpdateResult(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = _onNGPPlayerPrivacy_UpdatePrivacySettingSuccess,
      onNGPPlayerPrivacy_UpdatePrivacySettingError = _onNGPPlayerPrivacy_UpdatePrivacySettingError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPrivacyUpdateResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.let { OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayerPrivacy_UpdatePrivacySettingError?.let { OnNGPPlayerPrivacyUpdatePrivacySettingError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
