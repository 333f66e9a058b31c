package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PlayerFields.DisplayName
import app.ngp.graphql.fragment.PlayerFields.Profile
import app.ngp.graphql.fragment.PlayerFields.ProfileImage
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Profile in the response JSON.
 */
internal object PlayerFields_Profile_ResponseAdapter : Adapter<Profile> {
  private val RESPONSE_NAMES: List<String> = listOf("displayName", "profileImage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
    var _displayName: Any? = null
    var _profileImage: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _displayName = PlayerFields_DisplayName_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> _profileImage = PlayerFields_ProfileImage_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Profile(
      displayName = _displayName as DisplayName?,
      profileImage = _profileImage as ProfileImage?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
    writer.name("displayName")
    PlayerFields_DisplayName_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.displayName)
    writer.name("profileImage")
    PlayerFields_ProfileImage_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileImage)
  }
}
