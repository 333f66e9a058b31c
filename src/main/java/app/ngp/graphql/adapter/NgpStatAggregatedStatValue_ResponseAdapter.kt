package app.ngp.graphql.adapter

import app.ngp.graphql.NgpStatAggregatedStatValue
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpStatAggregatedStatValue in the response JSON.
 */
internal object NgpStatAggregatedStatValue_ResponseAdapter : Adapter<NgpStatAggregatedStatValue> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpStatAggregatedStatValue {
    var _typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _outcome = AggregatedStatOutcome_ResponseAdapter.fromJson(reader, customScalarAdapters)
    return NgpStatAggregatedStatValue(
      __typename = (_typename ?: error("Field __typename is missing")) as String,
      aggregatedStatOutcome = _outcome
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpStatAggregatedStatValue) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AggregatedStatOutcome_ResponseAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
  }
}
