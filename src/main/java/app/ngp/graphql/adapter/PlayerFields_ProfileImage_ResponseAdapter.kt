package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PlayerFields.Avatar
import app.ngp.graphql.fragment.PlayerFields.ProfileImage
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ProfileImage in the response JSON.
 */
internal object PlayerFields_ProfileImage_ResponseAdapter : Adapter<ProfileImage> {
  private val RESPONSE_NAMES: List<String> = listOf("avatar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileImage {
    var _avatar: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _avatar = PlayerFields_Avatar_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileImage(
      avatar = _avatar as Avatar?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileImage) {
    writer.name("avatar")
    PlayerFields_Avatar_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.avatar)
  }
}
