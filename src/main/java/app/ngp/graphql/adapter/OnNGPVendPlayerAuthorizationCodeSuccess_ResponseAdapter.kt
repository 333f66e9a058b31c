package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPVendPlayerAuthorizationCodeSuccess in the response JSON.
 */
internal object OnNGPVendPlayerAuthorizationCodeSuccess_ResponseAdapter : Adapter<OnNGPVendPlayerAuthorizationCodeSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("authorizationCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeSuccess {
    var _authorizationCode: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _authorizationCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPVendPlayerAuthorizationCodeSuccess(
      authorizationCode = (_authorizationCode ?: error("Field authorizationCode is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPVendPlayerAuthorizationCodeSuccess) {
    writer.name("authorizationCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.authorizationCode)
  }
}
