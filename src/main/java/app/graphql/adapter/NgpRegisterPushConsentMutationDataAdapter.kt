package app.graphql.adapter

import app.ngp.graphql.NgpRegisterPushConsentMutationData
import app.ngp.graphql.RegisterPushConsent
import app.ngp.graphql.adapter.RegisterPushConsent_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpRegisterPushConsentMutationData.
 */
internal object NgpRegisterPushConsentMutationDataAdapter : Adapter<NgpRegisterPushConsentMutationData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpRegisterPushConsent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRegisterPushConsentMutationData {
    var _ngpRegisterPushConsent: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpRegisterPushConsent = RegisterPushConsent_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpRegisterPushConsentMutationData(
      ngpRegisterPushConsent = _ngpRegisterPushConsent as RegisterPushConsent?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRegisterPushConsentMutationData) {
    writer.name("ngpRegisterPushConsent")
    RegisterPushConsent_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpRegisterPushConsent)
  }
}
