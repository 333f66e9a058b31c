package app.ngp.graphql.adapter

import app.ngp.graphql.NgpVendPlayerAuthorizationCode
import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeError
import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpVendPlayerAuthorizationCode in the response JSON.
 */
internal object NgpVendPlayerAuthorizationCode_ResponseAdapter : Adapter<NgpVendPlayerAuthorizationCode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpVendPlayerAuthorizationCode {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPVendPlayerAuthorizationCodeSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPVendPlayerAuthorizationCodeSuccess")) OnNGPVendPlayerAuthorizationCodeSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPVendPlayerAuthorizationCodeError = if (ResponseTypenames.matches(___typename as String?, "NGPVendPlayerAuthorizationCodeError")) OnNGPVendPlayerAuthorizationCodeError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpVendPlayerAuthorizationCode(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPVendPlayerAuthorizationCodeSuccess = _onNGPVendPlayerAuthorizationCodeSuccess,
      onNGPVendPlayerAuthorizationCodeError = _onNGPVendPlayerAuthorizationCodeError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpVendPlayerAuthorizationCode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPVendPlayerAuthorizationCodeSuccess?.let { OnNGPVendPlayerAuthorizationCodeSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPVendPlayerAuthorizationCodeError?.let { OnNGPVendPlayerAuthorizationCodeError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
