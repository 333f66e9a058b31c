package app.ngp.graphql.adapter

import app.ngp.graphql.NgpLimits
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLimits in the response JSON.
 */
internal object NgpLimits_ResponseAdapter : Adapter<NgpLimits> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLimits {
    var _ngpToken: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLimits(
      ngpToken = (_ngpToken ?: error("Field ngpToken is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLimits) {
    writer.name("ngpToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
  }
}
