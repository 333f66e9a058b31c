package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedDescription2
import app.ngp.graphql.OnNGPPublicUserLookupError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPPublicUserLookupError in the response JSON.
 */
internal object OnNGPPublicUserLookupError_ResponseAdapter : Adapter<OnNGPPublicUserLookupError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUserLookupError {
    var ___typename: Any? = null
    var _userId: Any? = null
    var _localizedDescription: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _localizedDescription = LocalizedDescription2_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPPublicUserLookupError(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      userId = (_userId ?: error("Field userId is missing")) as String,
      localizedDescription = _localizedDescription as LocalizedDescription2?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserLookupError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("localizedDescription")
    LocalizedDescription2_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
