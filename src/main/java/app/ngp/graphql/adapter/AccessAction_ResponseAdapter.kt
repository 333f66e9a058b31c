package app.ngp.graphql.adapter

import app.graphql.types.AccessAction
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AccessAction in the response JSON.
 */
internal object AccessAction_ResponseAdapter : Adapter<AccessAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessAction {
    val rawValue = reader.nextString()!!
    return AccessAction.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: AccessAction.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown AccessAction value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessAction) {
    writer.value(value.name)
  }
}
