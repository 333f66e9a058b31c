package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPublicUser
import app.ngp.graphql.OnNGPPublicUser
import app.ngp.graphql.OnNGPPublicUserLookupError
import app.ngp.graphql.OnNGPPublicUserNotFoundError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpPublicUser in the response JSON.
 */
internal object NgpPublicUser_ResponseAdapter : Adapter<NgpPublicUser> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUser {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPPublicUser = if (ResponseTypenames.matches(___typename as String?, "NGPPublicUser")) OnNGPPublicUser_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPublicUserNotFoundError = if (ResponseTypenames.matches(___typename as String?, "NGPPublicUserNotFoundError")) OnNGPPublicUserNotFoundError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPublicUserLookupError = if (ResponseTypenames.matches(___typename as String?, "NGPPublicUserLookupError")) OnNGPPublicUserLookupError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpPublicUser(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPPublicUser = _onNGPPublicUser,
      onNGPPublicUserNotFoundError = _onNGPPublicUserNotFoundError,
      onNGPPublicUserLookupError = _onNGPPublicUserLookupError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUser) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPPublicUser?.let { OnNGPPublicUser_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPublicUserNotFoundError?.let { OnNGPPublicUserNotFoundError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPublicUserLookupError?.let { OnNGPPublicUserLookupError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
