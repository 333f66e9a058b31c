package app.ngp.graphql.adapter

import app.ngp.graphql.PasswordRules
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PasswordRules in the response JSON.
 */
internal object PasswordRules_ResponseAdapter : Adapter<PasswordRules> {
  private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasswordRules {
    var _minLength: Any? = null
    var _maxLength: Any? = null
    var _validationPattern: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _minLength = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _maxLength = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> _validationPattern = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PasswordRules(
      minLength = _minLength as Int?,
      maxLength = _maxLength as Int?,
      validationPattern = _validationPattern as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasswordRules) {
    writer.name("minLength")
    IntAdapter.nullable().toJson(writer, customScalarAdapters, value.minLength)
    writer.name("maxLength")
    IntAdapter.nullable().toJson(writer, customScalarAdapters, value.maxLength)
    writer.name("validationPattern")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.validationPattern)
  }
}
