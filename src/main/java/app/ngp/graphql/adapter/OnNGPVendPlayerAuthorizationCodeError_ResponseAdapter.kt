package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPVendPlayerAuthorizationCodeError in the response JSON.
 */
internal object OnNGPVendPlayerAuthorizationCodeError_ResponseAdapter : Adapter<OnNGPVendPlayerAuthorizationCodeError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeError {
    var _description: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPVendPlayerAuthorizationCodeError(
      description = _description as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPVendPlayerAuthorizationCodeError) {
    writer.name("description")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
  }
}
