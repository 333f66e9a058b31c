package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PlayerFields.DisplayName
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes DisplayName in the response JSON.
 */
internal object PlayerFields_DisplayName_ResponseAdapter : Adapter<DisplayName> {
  private val RESPONSE_NAMES: List<String> = listOf("handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayName {
    var _handle: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handle = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DisplayName(
      handle = _handle as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayName) {
    writer.name("handle")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}
