package app.ngp.graphql.adapter

import app.ngp.graphql.NgpLogoutSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLogoutSuccess in the response JSON.
 */
internal object NgpLogoutSuccess_ResponseAdapter : Adapter<NgpLogoutSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("userId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutSuccess {
    var _userId: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLogoutSuccess(
      userId = (_userId ?: error("Field userId is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutSuccess) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
