package app.ngp.graphql.adapter

import app.ngp.graphql.AutoLoginTokenData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into AutoLoginTokenData.
 */
internal object CreateAutoLoginTokenDataAdapter : Adapter<Mutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("createAutoLoginToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mutation.Data {
    var _createAutoLoginToken: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AutoLoginTokenData(
      createAutoLoginToken = (_createAutoLoginToken ?: error("Field createAutoLoginToken is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mutation.Data) {
    value as AutoLoginTokenData
    writer.name("createAutoLoginToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
  }
}
