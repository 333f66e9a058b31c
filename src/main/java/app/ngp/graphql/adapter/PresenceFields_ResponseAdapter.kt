package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PresenceFields
import app.ngp.graphql.fragment.PresenceFields.Presence
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PresenceFields in the response JSON.
 */
internal object PresenceFields_ResponseAdapter : Adapter<PresenceFields> {
  private val RESPONSE_NAMES: List<String> = listOf("presence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceFields {
    var _presence: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _presence = PresenceFields_Presence_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PresenceFields(
      presence = _presence as Presence?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceFields) {
    writer.name("presence")
    PresenceFields_Presence_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.presence)
  }
}
