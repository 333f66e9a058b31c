package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentSnapshot3
import app.ngp.graphql.Slot2
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Slot2 in the response JSON.
 */
internal object Slot2_ResponseAdapter : Adapter<Slot2> {
  private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot2 {
    var _slotClientId: Any? = null
    var _currentSnapshot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _currentSnapshot = CurrentSnapshot3_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Slot2(
      slotClientId = (_slotClientId ?: error("Field slotClientId is missing")) as String,
      currentSnapshot = (_currentSnapshot ?: error("Field currentSnapshot is missing")) as CurrentSnapshot3
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot2) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    CurrentSnapshot3_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
