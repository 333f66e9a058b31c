package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedString3
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LocalizedString3 in the response JSON.
 */
internal object LocalizedString3_ResponseAdapter : Adapter<LocalizedString3> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString3 {
    var _value: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedString3(
      value = _value as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString3) {
    writer.name("value")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
