package app.ngp.graphql.adapter

import app.graphql.types.NgpLimitsExceededReason
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLimitsExceededReason in the response JSON.
 */
internal object NgpLimitsExceededReason_ResponseAdapter : Adapter<NgpLimitsExceededReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLimitsExceededReason {
    val rawValue = reader.nextString()!!
    return NgpLimitsExceededReason.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: NgpLimitsExceededReason.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown NgpLimitsExceededReason value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLimitsExceededReason) {
    writer.value(value.name)
  }
}
