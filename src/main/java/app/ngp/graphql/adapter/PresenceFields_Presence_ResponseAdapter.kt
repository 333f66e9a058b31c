package app.ngp.graphql.adapter

import app.graphql.types.OnlineStatus
import app.ngp.graphql.fragment.PresenceFields.AppData
import app.ngp.graphql.fragment.PresenceFields.Presence
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Presence in the response JSON.
 */
internal object PresenceFields_Presence_ResponseAdapter : Adapter<Presence> {
  private val RESPONSE_NAMES: List<String> = listOf("status", "lastSeen", "appData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence {
    var _status: Any? = null
    var _lastSeen: Any? = null
    var _appData: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _status = OnlineStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> _lastSeen = AnyAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> _appData = PresenceFields_AppData_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Presence(
      status = (_status ?: error("Field status is missing")) as OnlineStatus,
      lastSeen = _lastSeen as Any?,
      appData = _appData as AppData?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Presence) {
    writer.name("status")
    OnlineStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("lastSeen")
    AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.lastSeen)
    writer.name("appData")
    PresenceFields_AppData_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.appData)
  }
}
