package app.graphql.adapters

import app.ngp.graphql.NgpPlayer
import app.ngp.graphql.NgpPlayerData
import app.ngp.graphql.adapter.NgpPlayer_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpPlayerData.
 */
internal object NgpPlayerByHandleDataAdapter : Adapter<NgpPlayerData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerData {
    var _ngpPlayer: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpPlayer = NgpPlayer_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpPlayerData(
      ngpPlayer = _ngpPlayer as NgpPlayer?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerData) {
    writer.name("ngpPlayer")
    NgpPlayer_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
  }
}
