package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPlayerSuggestHandle
import app.ngp.graphql.SuggestHandleThrottledError
import app.ngp.graphql.SuggestedHandle
import app.ngp.graphql.SuggestionsPoolExhaustedError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpPlayerSuggestHandle in the response JSON.
 */
internal object NgpPlayerSuggestHandle_ResponseAdapter : Adapter<NgpPlayerSuggestHandle> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerSuggestHandle {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPPlayer_SuggestedHandle = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_SuggestedHandle")) SuggestedHandle_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayer_HandleSuggestionsPoolExhaustedError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_HandleSuggestionsPoolExhaustedError")) SuggestionsPoolExhaustedError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayer_SuggestHandleThottledError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer_SuggestHandleThottledError")) SuggestHandleThrottledError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpPlayerSuggestHandle(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPPlayer_SuggestedHandle = _onNGPPlayer_SuggestedHandle,
      onNGPPlayer_HandleSuggestionsPoolExhaustedError = _onNGPPlayer_HandleSuggestionsPoolExhaustedError,
      onNGPPlayer_SuggestHandleThottledError = _onNGPPlayer_SuggestHandleThottledError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerSuggestHandle) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPPlayer_SuggestedHandle?.let { SuggestedHandle_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayer_HandleSuggestionsPoolExhaustedError?.let { SuggestionsPoolExhaustedError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayer_SuggestHandleThottledError?.let { SuggestHandleThrottledError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
