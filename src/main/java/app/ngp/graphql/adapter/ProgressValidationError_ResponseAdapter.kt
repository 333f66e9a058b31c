package app.ngp.graphql.adapter

import app.ngp.graphql.ProgressValidationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ProgressValidationError in the response JSON.
 */
internal object ProgressValidationError_ResponseAdapter : Adapter<ProgressValidationError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressValidationError {
    var _description: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressValidationError(
      description = _description as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressValidationError) {
    writer.name("description")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
  }
}
