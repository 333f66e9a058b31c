package app.ngp.graphql.adapter

import app.graphql.fragment.AggregatedStatOutcome
import app.graphql.fragment.AggregatedStatOutcome.Result
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AggregatedStatOutcome in the response JSON.
 */
internal object AggregatedStatOutcome_ResponseAdapter : Adapter<AggregatedStatOutcome> {
  private val RESPONSE_NAMES: List<String> = listOf("result")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
    var _result: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _result = AggregatedStatOutcome_Result_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AggregatedStatOutcome(
      result = _result as Result?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
    writer.name("result")
    AggregatedStatOutcome_Result_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.result)
  }
}
