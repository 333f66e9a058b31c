package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedDescription2
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LocalizedDescription2 in the response JSON.
 */
internal object LocalizedDescription2_ResponseAdapter : Adapter<LocalizedDescription2> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription2 {
    var _value: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedDescription2(
      value = _value as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription2) {
    writer.name("value")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
