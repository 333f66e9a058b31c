package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PresenceFields.App
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes App in the response JSON.
 */
internal object PresenceFields_App_ResponseAdapter : Adapter<App> {
  private val RESPONSE_NAMES: List<String> = listOf("appId", "blockedTimestamp", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): App {
    var _appId: Any? = null
    var _blockedTimestamp: Any? = null
    var _title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _appId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _blockedTimestamp = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return App(
      appId = _appId as String?,
      blockedTimestamp = _blockedTimestamp as Long?,
      title = _title
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: App) {
    writer.name("appId")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.appId)
    writer.name("blockedTimestamp")
    LongAdapter.nullable().toJson(writer, customScalarAdapters, value.blockedTimestamp)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
