package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.GameSnapshot.Encoded
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Encoded in the response JSON.
 */
internal object GameSnapshot_Encoded_ResponseAdapter : Adapter<Encoded> {
  private val RESPONSE_NAMES: List<String> = listOf("base64")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Encoded {
    var _base64: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _base64 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Encoded(
      base64 = (_base64 ?: error("Field base64 is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Encoded) {
    writer.name("base64")
    StringAdapter.toJson(writer, customScalarAdapters, value.base64)
  }
}
