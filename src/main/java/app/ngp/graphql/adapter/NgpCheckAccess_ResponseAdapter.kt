package app.ngp.graphql.adapter

import app.ngp.graphql.AccessDeniedError
import app.ngp.graphql.NgpCheckAccess
import app.ngp.graphql.OnNGPAccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpCheckAccess in the response JSON.
 */
internal object NgpCheckAccess_ResponseAdapter : Adapter<NgpCheckAccess> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccess {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPAccess = if (ResponseTypenames.matches(___typename as String?, "NGPAccess")) OnNGPAccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPAccessDeniedError = if (ResponseTypenames.matches(___typename as String?, "NGPAccessDeniedError")) AccessDeniedError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpCheckAccess(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPAccess = _onNGPAccess,
      onNGPAccessDeniedError = _onNGPAccessDeniedError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccess) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPAccess?.let { OnNGPAccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPAccessDeniedError?.let { AccessDeniedError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
