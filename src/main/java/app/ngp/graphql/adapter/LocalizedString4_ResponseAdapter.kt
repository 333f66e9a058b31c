package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedString4
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LocalizedString4 in the response JSON.
 */
internal object LocalizedString4_ResponseAdapter : Adapter<LocalizedString4> {
  private val RESPONSE_NAMES: List<String> = listOf("text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString4 {
    var _text: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _text = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedString4(
      text = _text as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString4) {
    writer.name("text")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.text)
  }
}
