package app.ngp.graphql.adapter

import app.ngp.graphql.LoginSuccess
import app.ngp.graphql.NgpSSOLogin
import app.ngp.graphql.OnNGPSSOLoginFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpSSOLogin in the response JSON.
 */
internal object NgpSSOLogin_ResponseAdapter : Adapter<NgpSSOLogin> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLogin {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPSSOLoginSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPSSOLoginSuccess")) LoginSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPSSOLoginFailure = if (ResponseTypenames.matches(___typename as String?, "NGPSSOLoginFailure")) OnNGPSSOLoginFailure_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpSSOLogin(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPSSOLoginSuccess = _onNGPSSOLoginSuccess,
      onNGPSSOLoginFailure = _onNGPSSOLoginFailure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLogin) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPSSOLoginSuccess?.let { LoginSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPSSOLoginFailure?.let { OnNGPSSOLoginFailure_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
