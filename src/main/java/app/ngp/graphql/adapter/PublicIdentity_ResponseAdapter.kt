package app.ngp.graphql.adapter

import app.ngp.graphql.HandleInfo
import app.ngp.graphql.PublicIdentity
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PublicIdentity in the response JSON.
 */
internal object PublicIdentity_ResponseAdapter : Adapter<PublicIdentity> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity {
    var _typename: Any? = null
    var _handle: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _handle = HandleInfo_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicIdentity(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      handle = _handle as HandleInfo?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentity) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("handle")
    HandleInfo_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}
