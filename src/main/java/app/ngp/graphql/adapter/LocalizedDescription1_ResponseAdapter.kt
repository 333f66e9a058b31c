package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedDescription1
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LocalizedDescription1 in the response JSON.
 */
internal object LocalizedDescription1_ResponseAdapter : Adapter<LocalizedDescription1> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription1 {
    var _value: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedDescription1(
      value = _value as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription1) {
    writer.name("value")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
