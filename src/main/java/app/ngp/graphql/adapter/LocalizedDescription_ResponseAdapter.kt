package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedDescription
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LocalizedDescription in the response JSON.
 */
internal object LocalizedDescription_ResponseAdapter : Adapter<LocalizedDescription> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription {
    var _value: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedDescription(
      value = _value as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription) {
    writer.name("value")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
