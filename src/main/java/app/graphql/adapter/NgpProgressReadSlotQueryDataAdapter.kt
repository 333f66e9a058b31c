package app.graphql.adapter

import app.ngp.graphql.NgpProgressReadSlotQueryData
import app.ngp.graphql.NgpProgressSlot2
import app.ngp.graphql.adapter.NgpProgressSlot2_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpProgressReadSlotQueryData.
 */
internal object NgpProgressReadSlotQueryDataAdapter : Adapter<NgpProgressReadSlotQueryData> {
  private val RESPONSE_NAMES: List<String> = listOf("progressSlot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQueryData {
    var _progressSlot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _progressSlot = NgpProgressSlot2_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpProgressReadSlotQueryData(
      progressSlot = _progressSlot as NgpProgressSlot2?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQueryData) {
    writer.name("progressSlot")
    NgpProgressSlot2_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.progressSlot)
  }
}
