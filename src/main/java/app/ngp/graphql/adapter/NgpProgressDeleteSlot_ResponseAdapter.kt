package app.ngp.graphql.adapter

import app.ngp.graphql.DeleteSlotSuccess
import app.ngp.graphql.NgpProgressDeleteSlot
import app.ngp.graphql.OnNgpProgressSlotConflictError
import app.ngp.graphql.OnNgpProgressValidationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpProgressDeleteSlot in the response JSON.
 */
internal object NgpProgressDeleteSlot_ResponseAdapter : Adapter<NgpProgressDeleteSlot> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlot {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPProgress_SlotConflictError = if (ResponseTypenames.matches(___typename as String?, "NGPProgress_SlotConflictError")) OnNgpProgressSlotConflictError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPProgress_DeleteSlotSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPProgress_DeleteSlotSuccess")) DeleteSlotSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPProgress_ValidationError = if (ResponseTypenames.matches(___typename as String?, "NGPProgress_ValidationError")) OnNgpProgressValidationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpProgressDeleteSlot(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPProgress_SlotConflictError = _onNGPProgress_SlotConflictError,
      onNGPProgress_DeleteSlotSuccess = _onNGPProgress_DeleteSlotSuccess,
      onNGPProgress_ValidationError = _onNGPProgress_ValidationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlot) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPProgress_SlotConflictError?.let { OnNgpProgressSlotConflictError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgress_DeleteSlotSuccess?.let { DeleteSlotSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgress_ValidationError?.let { OnNgpProgressValidationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
