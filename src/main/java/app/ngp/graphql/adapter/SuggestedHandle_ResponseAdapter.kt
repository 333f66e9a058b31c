package app.ngp.graphql.adapter

import app.ngp.graphql.SuggestedHandle
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SuggestedHandle in the response JSON.
 */
internal object SuggestedHandle_ResponseAdapter : Adapter<SuggestedHandle> {
  private val RESPONSE_NAMES: List<String> = listOf("handle", "nextAvailableAfterMillis")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedHandle {
    var _handle: Any? = null
    var _nextAvailableAfterMillis: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SuggestedHandle(
      handle = (_handle ?: error("Field handle is missing")) as String,
      nextAvailableAfterMillis = (_nextAvailableAfterMillis ?: error("Field nextAvailableAfterMillis is missing")) as Int
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedHandle) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    writer.name("nextAvailableAfterMillis")
    IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }
}
