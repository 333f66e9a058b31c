package app.ngp.graphql.adapter

import app.ngp.graphql.SaveSlotSuccess
import app.ngp.graphql.Slot2
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SaveSlotSuccess in the response JSON.
 */
internal object SaveSlotSuccess_ResponseAdapter : Adapter<SaveSlotSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("slot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotSuccess {
    var _slot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _slot = Slot2_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveSlotSuccess(
      slot = (_slot ?: error("Field slot is missing")) as Slot2
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotSuccess) {
    writer.name("slot")
    Slot2_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.slot)
  }
}
