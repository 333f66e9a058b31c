package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentSnapshot4
import app.ngp.graphql.fragment.GameSnapshot
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes CurrentSnapshot4 in the response JSON.
 */
internal object CurrentSnapshot4_ResponseAdapter : Adapter<CurrentSnapshot4> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot4 {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _snapshot = GameSnapshot_ResponseAdapter.fromJson(reader, customScalarAdapters)
    return CurrentSnapshot4(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      snapshot = _snapshot
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GameSnapshot_ResponseAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }
}
