package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentSnapshot
import app.ngp.graphql.NgpProgressSlot
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpProgressSlot in the response JSON.
 */
internal object NgpProgressSlot_ResponseAdapter : Adapter<NgpProgressSlot> {
  private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSlot {
    var _slotClientId: Any? = null
    var _currentSnapshot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _currentSnapshot = CurrentSnapshot_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpProgressSlot(
      slotClientId = (_slotClientId ?: error("Field slotClientId is missing")) as String,
      currentSnapshot = (_currentSnapshot ?: error("Field currentSnapshot is missing")) as CurrentSnapshot
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSlot) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    CurrentSnapshot_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
