package app.ngp.graphql.adapter

import app.ngp.graphql.Profile
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Profile in the response JSON.
 */
internal object Profile_ResponseAdapter : Adapter<Profile> {
  private val RESPONSE_NAMES: List<String> = listOf("profileId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
    var _profileId: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _profileId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Profile(
      profileId = (_profileId ?: error("Field profileId is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
  }
}
