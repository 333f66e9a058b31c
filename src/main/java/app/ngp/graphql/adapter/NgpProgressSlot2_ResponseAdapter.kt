package app.ngp.graphql.adapter

import app.ngp.graphql.NgpProgressSlot2
import app.ngp.graphql.ProgressSlotSnapshot
import app.ngp.graphql.ProgressValidationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpProgressSlot2 in the response JSON.
 */
internal object NgpProgressSlot2_ResponseAdapter : Adapter<NgpProgressSlot2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSlot2 {
    var _typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPProgressSlot = if (ResponseTypenames.matches(_typename as String?, "NGPProgressSlot")) ProgressSlotSnapshot_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPProgressValidationError = if (ResponseTypenames.matches(_typename as String?, "NGPProgressValidationError")) ProgressValidationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpProgressSlot2(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      onNGPProgressSlot = _onNGPProgressSlot,
      onNGPProgressValidationError = _onNGPProgressValidationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSlot2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onNGPProgressSlot?.let { ProgressSlotSnapshot_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgressValidationError?.let { ProgressValidationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
