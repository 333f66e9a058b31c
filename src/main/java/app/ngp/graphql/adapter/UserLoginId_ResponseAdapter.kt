package app.ngp.graphql.adapter

import app.ngp.graphql.UserLoginId
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes UserLoginId in the response JSON.
 */
internal object UserLoginId_ResponseAdapter : Adapter<UserLoginId> {
  private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginId {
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
    return UserLoginId(
      minLength = _minLength as Int?,
      maxLength = _maxLength as Int?,
      validationPattern = _validationPattern as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserLoginId) {
    writer.name("minLength")
    IntAdapter.nullable().toJson(writer, customScalarAdapters, value.minLength)
    writer.name("maxLength")
    IntAdapter.nullable().toJson(writer, customScalarAdapters, value.maxLength)
    writer.name("validationPattern")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.validationPattern)
  }
}
