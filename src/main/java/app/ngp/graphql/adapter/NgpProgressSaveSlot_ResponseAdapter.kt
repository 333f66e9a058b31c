package app.ngp.graphql.adapter

import app.ngp.graphql.NgpProgressSaveSlot
import app.ngp.graphql.OnNgpProgressSlotConflictError
import app.ngp.graphql.OnNgpProgressValidationError
import app.ngp.graphql.SaveSlotSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpProgressSaveSlot in the response JSON.
 */
internal object NgpProgressSaveSlot_ResponseAdapter : Adapter<NgpProgressSaveSlot> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlot {
    var _typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPProgressSlotConflictError = if (ResponseTypenames.matches(_typename as String?, "NGPProgressSlotConflictError")) OnNgpProgressSlotConflictError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPProgressSaveSlotSuccess = if (ResponseTypenames.matches(_typename as String?, "NGPProgressSaveSlotSuccess")) SaveSlotSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPProgressValidationError = if (ResponseTypenames.matches(_typename as String?, "NGPProgressValidationError")) OnNgpProgressValidationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpProgressSaveSlot(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      onNGPProgressSlotConflictError = _onNGPProgressSlotConflictError,
      onNGPProgressSaveSlotSuccess = _onNGPProgressSaveSlotSuccess,
      onNGPProgressValidationError = _onNGPProgressValidationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlot) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onNGPProgressSlotConflictError?.let { OnNgpProgressSlotConflictError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgressSaveSlotSuccess?.let { SaveSlotSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgressValidationError?.let { OnNgpProgressValidationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
