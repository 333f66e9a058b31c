package app.ngp.graphql.adapter

import app.graphql.types.EvidenceKind
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes EvidenceKind in the response JSON.
 */
internal object EvidenceKind_ResponseAdapter : Adapter<EvidenceKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvidenceKind {
    val rawValue = reader.nextString()!!
    return EvidenceKind.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: EvidenceKind.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown EvidenceKind value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvidenceKind) {
    writer.value(value.name)
  }
}
