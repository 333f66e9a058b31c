package app.graphql.responses

import app.ngp.graphql.LoginConfigurationData
import app.ngp.graphql.NgpLoginConfiguration
import app.ngp.graphql.adapter.NgpLoginConfiguration_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into LoginConfigurationData.
 */
internal object LoginConfigurationResponseAdapter : Adapter<LoginConfigurationData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginConfigurationData {
    var _ngpLoginConfiguration: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLoginConfiguration = NgpLoginConfiguration_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LoginConfigurationData(
      ngpLoginConfiguration = _ngpLoginConfiguration as NgpLoginConfiguration?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginConfigurationData) {
    writer.name("ngpLoginConfiguration")
    NgpLoginConfiguration_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
  }
}
