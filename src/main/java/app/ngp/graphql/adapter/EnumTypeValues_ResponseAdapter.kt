package app.ngp.graphql.adapter

import app.graphql.types.EnumTypeValues
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes EnumTypeValues in the response JSON.
 */
internal object EnumTypeValues_ResponseAdapter : Adapter<EnumTypeValues> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumTypeValues {
    val rawValue = reader.nextString()!!
    return EnumTypeValues.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: EnumTypeValues.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown EnumTypeValues value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumTypeValues) {
    writer.value(value.name)
  }
}
