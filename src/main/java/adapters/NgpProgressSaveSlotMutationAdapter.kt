package adapters

import app.ngp.graphql.NgpProgressSaveSlot
import app.ngp.graphql.NgpProgressSaveSlotData
import app.ngp.graphql.adapter.NgpProgressSaveSlot_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpProgressSaveSlotData.
 */
internal object NgpProgressSaveSlotMutationAdapter : Adapter<NgpProgressSaveSlotData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlotData {
    var _ngpProgress_saveSlot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpProgress_saveSlot = NgpProgressSaveSlot_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpProgressSaveSlotData(
      ngpProgress_saveSlot = _ngpProgress_saveSlot as NgpProgressSaveSlot?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlotData) {
    writer.name("ngpProgress_saveSlot")
    NgpProgressSaveSlot_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
  }
}
