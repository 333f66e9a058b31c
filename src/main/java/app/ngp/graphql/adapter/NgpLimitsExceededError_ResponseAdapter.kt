package app.ngp.graphql.adapter

import app.graphql.types.NgpLimitsExceededReason
import app.ngp.graphql.LocalizedString3
import app.ngp.graphql.NgpLimitsExceededError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLimitsExceededError in the response JSON.
 */
internal object NgpLimitsExceededError_ResponseAdapter : Adapter<NgpLimitsExceededError> {
  private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLimitsExceededError {
    var _reason: Any? = null
    var _localizedString: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _reason = NgpLimitsExceededReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _localizedString = LocalizedString3_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLimitsExceededError(
      reason = _reason as NgpLimitsExceededReason?,
      localizedString = _localizedString as LocalizedString3?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLimitsExceededError) {
    writer.name("reason")
    NgpLimitsExceededReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    writer.name("localizedString")
    LocalizedString3_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
