package app.ngp.graphql.adapter

import app.ngp.graphql.Info
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Info in the response JSON.
 */
internal object Info_ResponseAdapter : Adapter<Info> {
  private val RESPONSE_NAMES: List<String> = listOf("success")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Info {
    var _success: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _success = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Info(
      success = _success as Boolean?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Info) {
    writer.name("success")
    BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.success)
  }
}
