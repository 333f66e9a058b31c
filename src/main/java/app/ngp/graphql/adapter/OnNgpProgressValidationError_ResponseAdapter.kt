package app.ngp.graphql.adapter

import app.ngp.graphql.OnNgpProgressValidationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNgpProgressValidationError in the response JSON.
 */
internal object OnNgpProgressValidationError_ResponseAdapter : Adapter<OnNgpProgressValidationError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpProgressValidationError {
    var _description: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNgpProgressValidationError(
      description = _description as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpProgressValidationError) {
    writer.name("description")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
  }
}
