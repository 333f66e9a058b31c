package app.ngp.graphql.adapter

import app.graphql.types.BlockedStatus
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes BlockedStatus in the response JSON.
 */
internal object BlockedStatus_ResponseAdapter : Adapter<BlockedStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedStatus {
    val rawValue = reader.nextString()!!
    return BlockedStatus.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: BlockedStatus.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown BlockedStatus value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedStatus) {
    writer.value(value.name)
  }
}
