package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PlayerFields.Profile
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PlayerFields in the response JSON.
 */
internal object PlayerFields_ResponseAdapter : Adapter<PlayerFields> {
  private val RESPONSE_NAMES: List<String> = listOf("ucid", "profile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields {
    var _ucid: Any? = null
    var _profile: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ucid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _profile = PlayerFields_Profile_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerFields(
      ucid = (_ucid ?: error("Field ucid is missing")) as String,
      profile = _profile as Profile?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields) {
    writer.name("ucid")
    StringAdapter.toJson(writer, customScalarAdapters, value.ucid)
    writer.name("profile")
    PlayerFields_Profile_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profile)
  }
}
