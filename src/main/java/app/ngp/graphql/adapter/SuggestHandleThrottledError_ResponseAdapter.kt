package app.ngp.graphql.adapter

import app.ngp.graphql.SuggestHandleThrottledError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SuggestHandleThrottledError in the response JSON.
 */
internal object SuggestHandleThrottledError_ResponseAdapter : Adapter<SuggestHandleThrottledError> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleThrottledError {
    var _message: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SuggestHandleThrottledError(
      message = (_message ?: error("Field message is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleThrottledError) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
