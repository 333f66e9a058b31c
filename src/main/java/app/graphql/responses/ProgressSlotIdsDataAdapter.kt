package app.graphql.responses

import app.ngp.graphql.NgpProgressData
import app.ngp.graphql.NgpProgressSlot
import app.ngp.graphql.adapter.NgpProgressSlot_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpProgressData.
 */
internal object ProgressSlotIdsDataAdapter : Adapter<NgpProgressData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressData {
    var _ngpProgress_slots: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpProgress_slots = NgpProgressSlot_ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpProgressData(
      ngpProgress_slots = (_ngpProgress_slots ?: error("Field ngpProgress_slots is missing")) as List<NgpProgressSlot>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressData) {
    writer.name("ngpProgress_slots")
    NgpProgressSlot_ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
  }
}
