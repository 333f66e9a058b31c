package app.graphql.responses

import app.ngp.graphql.NgpStatAggregatedStatValue
import app.ngp.graphql.StatData
import app.ngp.graphql.adapter.NgpStatAggregatedStatValue_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into StatData.
 */
internal object AggregatedStatDataAdapter : Adapter<StatData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpStat_aggregatedStatValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatData {
    var _value: NgpStatAggregatedStatValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = NgpStatAggregatedStatValue_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StatData(ngpStat_aggregatedStatValue = _value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatData) {
    writer.name("ngpStat_aggregatedStatValue")
    NgpStatAggregatedStatValue_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
  }
}
