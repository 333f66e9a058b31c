package app.ngp.graphql.adapter

import app.ngp.graphql.CurrentSnapshot4
import app.ngp.graphql.OnNgpProgressSlotConflictError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNgpProgressSlotConflictError in the response JSON.
 */
internal object OnNgpProgressSlotConflictError_ResponseAdapter : Adapter<OnNgpProgressSlotConflictError> {
  private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpProgressSlotConflictError {
    var _currentSnapshot: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _currentSnapshot = CurrentSnapshot4_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNgpProgressSlotConflictError(
      currentSnapshot = _currentSnapshot as CurrentSnapshot4?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpProgressSlotConflictError) {
    writer.name("currentSnapshot")
    CurrentSnapshot4_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
