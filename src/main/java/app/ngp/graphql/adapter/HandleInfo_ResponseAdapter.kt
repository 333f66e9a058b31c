package app.ngp.graphql.adapter

import app.ngp.graphql.HandleInfo
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes HandleInfo in the response JSON.
 */
internal object HandleInfo_ResponseAdapter : Adapter<HandleInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleInfo {
    var _fullHandle: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _fullHandle = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HandleInfo(
      fullHandle = _fullHandle as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleInfo) {
    writer.name("fullHandle")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
