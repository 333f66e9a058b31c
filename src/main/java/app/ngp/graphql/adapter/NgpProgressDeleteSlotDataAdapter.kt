package app.ngp.graphql.adapter

import app.ngp.graphql.DeleteSlotData
import app.ngp.graphql.NgpProgressDeleteSlot
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into DeleteSlotData.
 */
internal object NgpProgressDeleteSlotDataAdapter : Adapter<DeleteSlotData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotData {
    var _ngpProgress_deleteSlot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpProgress_deleteSlot = NgpProgressDeleteSlot_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteSlotData(
      ngpProgress_deleteSlot = _ngpProgress_deleteSlot as NgpProgressDeleteSlot?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotData) {
    writer.name("ngpProgress_deleteSlot")
    NgpProgressDeleteSlot_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
  }
}
