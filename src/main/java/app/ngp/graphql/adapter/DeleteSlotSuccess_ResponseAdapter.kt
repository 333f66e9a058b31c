package app.ngp.graphql.adapter

import app.ngp.graphql.DeleteSlotSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes DeleteSlotSuccess in the response JSON.
 */
internal object DeleteSlotSuccess_ResponseAdapter : Adapter<DeleteSlotSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotSuccess {
    var _slotClientId: Any? = null
    var _lastSnapshotId: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteSlotSuccess(
      slotClientId = (_slotClientId ?: error("Field slotClientId is missing")) as String,
      lastSnapshotId = (_lastSnapshotId ?: error("Field lastSnapshotId is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotSuccess) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("lastSnapshotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
  }
}
