package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPlayerSuggestHandle
import app.ngp.graphql.UpiSuggestHandleData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into UpiSuggestHandleData.
 */
internal object UpiSuggestHandleDataAdapter : Adapter<UpiSuggestHandleData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_suggestHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSuggestHandleData {
    var _ngpPlayer_suggestHandle: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpPlayer_suggestHandle = NgpPlayerSuggestHandle_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpiSuggestHandleData(
      ngpPlayer_suggestHandle = _ngpPlayer_suggestHandle as NgpPlayerSuggestHandle?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSuggestHandleData) {
    writer.name("ngpPlayer_suggestHandle")
    NgpPlayerSuggestHandle_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer_suggestHandle)
  }
}
