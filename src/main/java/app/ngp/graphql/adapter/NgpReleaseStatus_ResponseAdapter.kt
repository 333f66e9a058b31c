package app.ngp.graphql.adapter

import app.graphql.types.NgpReleaseStatus
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpReleaseStatus in the response JSON.
 */
internal object NgpReleaseStatus_ResponseAdapter : Adapter<NgpReleaseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpReleaseStatus {
    val rawValue = reader.nextString()!!
    return NgpReleaseStatus.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: NgpReleaseStatus.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown NgpReleaseStatus value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpReleaseStatus) {
    writer.value(value.name)
  }
}
