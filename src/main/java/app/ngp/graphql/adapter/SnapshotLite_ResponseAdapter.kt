package app.ngp.graphql.adapter

import fragments.SnapshotLite
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SnapshotLite in the response JSON.
 */
internal object SnapshotLite_ResponseAdapter : Adapter<SnapshotLite> {
  private val RESPONSE_NAMES: List<String> = listOf("clientId", "uuid")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotLite {
    var _clientId: Any? = null
    var _uuid: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _clientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _uuid = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SnapshotLite(
      clientId = (_clientId ?: error("Field clientId is missing")) as String,
      uuid = (_uuid ?: error("Field uuid is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotLite) {
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
  }
}
