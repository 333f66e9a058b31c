package adapters

import app.ngp.graphql.NgpLogin
import app.ngp.graphql.NgpLoginData
import app.ngp.graphql.adapter.NgpLogin_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpLoginData.
 */
internal object NgpLoginAdapter : Adapter<Mutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mutation.Data {
    var _ngpLogin: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLogin = NgpLogin_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLoginData(
      ngpLogin = _ngpLogin as NgpLogin?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mutation.Data) {
    value as NgpLoginData
    writer.name("ngpLogin")
    NgpLogin_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
  }
}
