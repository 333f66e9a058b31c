package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentSnapshot2
import app.ngp.graphql.ProgressSlotSnapshot
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ProgressSlotSnapshot in the response JSON.
 */
internal object ProgressSlotSnapshot_ResponseAdapter : Adapter<ProgressSlotSnapshot> {
  private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotSnapshot {
    var _slotClientId: Any? = null
    var _currentSnapshot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _currentSnapshot = CurrentSnapshot2_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressSlotSnapshot(
      slotClientId = (_slotClientId ?: error("Field slotClientId is missing")) as String,
      currentSnapshot = (_currentSnapshot ?: error("Field currentSnapshot is missing")) as CurrentSnapshot2
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlotSnapshot) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    CurrentSnapshot2_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
