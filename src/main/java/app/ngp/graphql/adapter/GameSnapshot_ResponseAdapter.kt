package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.GameSnapshot
import app.ngp.graphql.fragment.GameSnapshot.Encoded
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes GameSnapshot in the response JSON.
 */
internal object GameSnapshot_ResponseAdapter : Adapter<GameSnapshot> {
  private val RESPONSE_NAMES: List<String> = listOf("snapshotId", "encoded", "timestamp")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSnapshot {
    var _snapshotId: Any? = null
    var _encoded: Any? = null
    var _timestamp: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _snapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _encoded = GameSnapshot_Encoded_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> _timestamp = AnyAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameSnapshot(
      snapshotId = (_snapshotId ?: error("Field snapshotId is missing")) as String,
      encoded = _encoded as Encoded?,
      timestamp = _timestamp as Any?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSnapshot) {
    writer.name("snapshotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.snapshotId)
    writer.name("encoded")
    GameSnapshot_Encoded_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.encoded)
    writer.name("timestamp")
    AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
  }
}
