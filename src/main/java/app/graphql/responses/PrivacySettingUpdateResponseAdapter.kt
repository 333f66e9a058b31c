package app.graphql.responses

import app.ngp.graphql.PlayerPrivacyUpdateResult
import app.ngp.graphql.PrivacySettingUpdateData
import app.ngp.graphql.adapter.PlayerPrivacyUpdateResult_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into PrivacySettingUpdateData.
 */
internal object PrivacySettingUpdateResponseAdapter : Adapter<PrivacySettingUpdateData> {
  private val RESPONSE_NAMES: List<String> = listOf("privacySettingUpdate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettingUpdateData {
    var _privacySettingUpdate: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _privacySettingUpdate = PlayerPrivacyUpdateResult_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PrivacySettingUpdateData(
      privacySettingUpdate = _privacySettingUpdate as PlayerPrivacyUpdateResult?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettingUpdateData) {
    writer.name("privacySettingUpdate")
    PlayerPrivacyUpdateResult_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.privacySettingUpdate)
  }
}
