package app.ngp.graphql.adapter

import app.ngp.graphql.NgpLogout
import app.ngp.graphql.NgpLogoutSuccess
import app.ngp.graphql.OnNGPLogoutFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLogout in the response JSON.
 */
internal object NgpLogout_ResponseAdapter : Adapter<NgpLogout> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogout {
    var _typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPLogoutSuccess = if (ResponseTypenames.matches(_typename as String?, "NGPLogoutSuccess")) NgpLogoutSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPLogoutFailure = if (ResponseTypenames.matches(_typename as String?, "NGPLogoutFailure")) OnNGPLogoutFailure_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpLogout(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      onNGPLogoutSuccess = _onNGPLogoutSuccess,
      onNGPLogoutFailure = _onNGPLogoutFailure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogout) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onNGPLogoutSuccess?.let { NgpLogoutSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPLogoutFailure?.let { OnNGPLogoutFailure_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
