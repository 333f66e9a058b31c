package adapter

import app.ngp.graphql.NgpLogout
import app.ngp.graphql.NgpLogoutData
import app.ngp.graphql.adapter.NgpLogout_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpLogoutData.
 */
internal object NgpLogoutDataAdapter : Adapter<NgpLogoutData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLogout")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutData {
    var _ngpLogout: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLogout = NgpLogout_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLogoutData(
      ngpLogout = _ngpLogout as NgpLogout?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutData) {
    writer.name("ngpLogout")
    NgpLogout_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
  }
}
