package app.ngp.graphql.adapter

import app.graphql.types.EnumTypeTier
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes EnumTypeTier in the response JSON.
 */
internal object EnumTypeTier_ResponseAdapter : Adapter<EnumTypeTier> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumTypeTier {
    val rawValue = reader.nextString()!!
    return EnumTypeTier.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: EnumTypeTier.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown EnumTypeTier value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumTypeTier) {
    writer.value(value.name)
  }
}
