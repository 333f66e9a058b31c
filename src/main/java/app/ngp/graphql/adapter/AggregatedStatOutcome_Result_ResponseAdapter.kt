package app.ngp.graphql.adapter

import app.graphql.fragment.AggregatedStatOutcome.Result
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Result in the response JSON.
 */
internal object AggregatedStatOutcome_Result_ResponseAdapter : Adapter<Result> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Result {
    var _name: Any? = null
    var _value: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _value = LongAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Result(
      name = (_name ?: error("Field name is missing")) as String,
      value = (_value ?: error("Field value is missing")) as Long
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Result) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    LongAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
