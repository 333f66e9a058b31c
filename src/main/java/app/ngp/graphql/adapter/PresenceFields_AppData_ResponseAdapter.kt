package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.PresenceFields.App
import app.ngp.graphql.fragment.PresenceFields.AppData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AppData in the response JSON.
 */
internal object PresenceFields_AppData_ResponseAdapter : Adapter<AppData> {
  private val RESPONSE_NAMES: List<String> = listOf("app")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppData {
    var _app: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _app = PresenceFields_App_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AppData(
      app = _app as App?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppData) {
    writer.name("app")
    PresenceFields_App_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.app)
  }
}
