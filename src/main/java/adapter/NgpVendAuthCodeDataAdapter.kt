package adapter

import app.ngp.graphql.NgpVendAuthCodeData
import app.ngp.graphql.NgpVendPlayerAuthorizationCode
import app.ngp.graphql.adapter.NgpVendPlayerAuthorizationCode_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpVendAuthCodeData.
 */
internal object NgpVendAuthCodeDataAdapter : Adapter<NgpVendAuthCodeData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpVendPlayerAuthorizationCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpVendAuthCodeData {
    var _ngpVendPlayerAuthorizationCode: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpVendPlayerAuthorizationCode = NgpVendPlayerAuthorizationCode_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpVendAuthCodeData(
      ngpVendPlayerAuthorizationCode = _ngpVendPlayerAuthorizationCode as NgpVendPlayerAuthorizationCode?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpVendAuthCodeData) {
    writer.name("ngpVendPlayerAuthorizationCode")
    NgpVendPlayerAuthorizationCode_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpVendPlayerAuthorizationCode)
  }
}
