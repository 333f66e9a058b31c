package app.ngp.graphql.adapter

import app.ngp.graphql.LoginSuccess
import app.ngp.graphql.NgpLogin
import app.ngp.graphql.OnLoginFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLogin in the response JSON.
 */
internal object NgpLogin_ResponseAdapter : Adapter<NgpLogin> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogin {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onLoginSuccess = if (ResponseTypenames.matches(___typename as String?, "LoginSuccess")) LoginSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onLoginFailure = if (ResponseTypenames.matches(___typename as String?, "LoginFailure")) OnLoginFailure_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpLogin(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onLoginSuccess = _onLoginSuccess,
      onLoginFailure = _onLoginFailure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogin) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onLoginSuccess?.let { LoginSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onLoginFailure?.let { OnLoginFailure_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
