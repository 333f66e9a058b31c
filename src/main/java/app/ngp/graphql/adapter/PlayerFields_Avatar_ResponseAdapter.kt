package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PlayerFields.Avatar
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Avatar in the response JSON.
 */
internal object PlayerFields_Avatar_ResponseAdapter : Adapter<Avatar> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Avatar {
    var _url: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Avatar(
      url = _url as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Avatar) {
    writer.name("url")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
  }
}
