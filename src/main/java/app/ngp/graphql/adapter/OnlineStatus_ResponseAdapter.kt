package app.ngp.graphql.adapter

import app.graphql.types.OnlineStatus
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnlineStatus in the response JSON.
 */
internal object OnlineStatus_ResponseAdapter : Adapter<OnlineStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnlineStatus {
    val rawValue = reader.nextString()!!
    return OnlineStatus.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: OnlineStatus.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown OnlineStatus value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnlineStatus) {
    writer.value(value.name)
  }
}
