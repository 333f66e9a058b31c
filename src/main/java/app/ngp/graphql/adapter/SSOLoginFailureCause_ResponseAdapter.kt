package app.ngp.graphql.adapter

import types.SsoErrorCause as SSOLoginFailureCause
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SSOLoginFailureCause in the response JSON.
 */
internal object SSOLoginFailureCause_ResponseAdapter : Adapter<SSOLoginFailureCause> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SSOLoginFailureCause {
    val rawValue = reader.nextString()!!
    return SSOLoginFailureCause.values().firstOrNull { it.name == rawValue || it.toString() == rawValue } 
        ?: SSOLoginFailureCause.values().firstOrNull { it.name == "UNKNOWN__" }
        ?: throw IllegalStateException("Unknown SSOLoginFailureCause value " + rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SSOLoginFailureCause) {
    writer.value(value.name)
  }
}
