package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPPublicUser
import app.ngp.graphql.PublicIdentity
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPPublicUser in the response JSON.
 */
internal object OnNGPPublicUser_ResponseAdapter : Adapter<OnNGPPublicUser> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUser {
    var _id: Any? = null
    var _publicIdentity: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _publicIdentity = PublicIdentity_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPPublicUser(
      id = (_id ?: error("Field id is missing")) as String,
      publicIdentity = _publicIdentity as PublicIdentity?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUser) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    PublicIdentity_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}
