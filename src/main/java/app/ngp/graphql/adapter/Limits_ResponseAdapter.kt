package app.ngp.graphql.adapter

import app.ngp.graphql.Limits
import app.ngp.graphql.NgpLimits
import app.ngp.graphql.NgpLimitsExceededError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Limits in the response JSON.
 */
internal object Limits_ResponseAdapter : Adapter<Limits> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
    var _typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _limits = if (ResponseTypenames.matches(_typename as String?, "NGPLimits")) NgpLimits_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _limitsExceededError = if (ResponseTypenames.matches(_typename as String?, "NGPLimitsExceededError")) NgpLimitsExceededError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return Limits(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      limits = _limits,
      limitsExceededError = _limitsExceededError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.limits?.let { NgpLimits_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.limitsExceededError?.let { NgpLimitsExceededError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
