package app.graphql.responses

import app.ngp.graphql.NgpSSOLogin
import app.ngp.graphql.SsoLoginData
import app.ngp.graphql.adapter.NgpSSOLogin_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into SsoLoginData.
 */
internal object NgpSsoLoginDataAdapter : Adapter<SsoLoginData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpSSOLogin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginData {
    var _ngpSSOLogin: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpSSOLogin = NgpSSOLogin_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SsoLoginData(
      ngpSSOLogin = _ngpSSOLogin as NgpSSOLogin?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginData) {
    writer.name("ngpSSOLogin")
    NgpSSOLogin_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
  }
}
