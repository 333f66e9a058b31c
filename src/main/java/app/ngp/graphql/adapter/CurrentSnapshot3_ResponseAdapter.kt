package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentSnapshot3
import fragments.SnapshotLite
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes CurrentSnapshot3 in the response JSON.
 */
internal object CurrentSnapshot3_ResponseAdapter : Adapter<CurrentSnapshot3> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot3 {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _snapshotLite = SnapshotLite_ResponseAdapter.fromJson(reader, customScalarAdapters)
    return CurrentSnapshot3(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      snapshotLite = _snapshotLite
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SnapshotLite_ResponseAdapter.toJson(writer, customScalarAdapters, value.snapshotLite)
  }
}
