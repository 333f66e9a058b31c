package responseadapters

import app.ngp.graphql.NgpRevokePushConsentMutation
import app.ngp.graphql.RevokePushConsent
import app.ngp.graphql.adapter.ResponseTypenames
import app.ngp.graphql.adapter.RevokePushConsent_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpRevokePushConsentMutation.Data.
 */
internal object NgpRevokePushConsentMutationAdapter : Adapter<NgpRevokePushConsentMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpRevokePushConsent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRevokePushConsentMutation.Data {
    var _ngpRevokePushConsent: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpRevokePushConsent = RevokePushConsent_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpRevokePushConsentMutation.Data(
      ngpRevokePushConsent = _ngpRevokePushConsent as RevokePushConsent?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRevokePushConsentMutation.Data) {
    writer.name("ngpRevokePushConsent")
    RevokePushConsent_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpRevokePushConsent)
  }
}
