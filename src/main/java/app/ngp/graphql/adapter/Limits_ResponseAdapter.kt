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
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "limits", "limitsExceededError")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
    var _typename: Any? = null
    var _limits: Any? = null
    var _limitsExceededError: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _limits = NgpLimits_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> _limitsExceededError = NgpLimitsExceededError_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Limits(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      limits = _limits as NgpLimits?,
      limitsExceededError = _limitsExceededError as NgpLimitsExceededError?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("limits")
    NgpLimits_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.limits)
    writer.name("limitsExceededError")
    NgpLimitsExceededError_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.limitsExceededError)
  }
}
