package app.ngp.graphql.adapter

import app.ngp.graphql.Profile
import app.ngp.graphql.fragment.AccountFields
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AccountFields in the response JSON.
 */
internal object AccountFields_ResponseAdapter : Adapter<AccountFields> {
  private val RESPONSE_NAMES: List<String> = listOf("label", "profiles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
    var _label: Any? = null
    var _profiles: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _profiles = Profile_ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccountFields(
      label = (_label ?: error("Field label is missing")) as String,
      profiles = (_profiles ?: error("Field profiles is missing")) as List<Profile>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("profiles")
    Profile_ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
  }
}
