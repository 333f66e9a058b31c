package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPLogoutFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPLogoutFailure in the response JSON.
 */
internal object OnNGPLogoutFailure_ResponseAdapter : Adapter<OnNGPLogoutFailure> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLogoutFailure {
    var _typename: Any? = null
    var _reason: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _reason = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPLogoutFailure(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      reason = (_reason ?: error("Field reason is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLogoutFailure) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
