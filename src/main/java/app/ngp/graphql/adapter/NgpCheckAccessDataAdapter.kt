package app.ngp.graphql.adapter

import app.ngp.graphql.NgpCheckAccess
import app.ngp.graphql.NgpCheckAccessData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpCheckAccessData.
 */
internal object NgpCheckAccessDataAdapter : Adapter<Mutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCheckAccess")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mutation.Data {
    var _ngpCheckAccess: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpCheckAccess = NgpCheckAccess_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpCheckAccessData(
      ngpCheckAccess = _ngpCheckAccess as NgpCheckAccess?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mutation.Data) {
    value as NgpCheckAccessData
    writer.name("ngpCheckAccess")
    NgpCheckAccess_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
  }
}
