package app.ngp.graphql.adapter

import app.graphql.fragment.AggregatedStatOutcome
import app.ngp.graphql.StatValueSubmission
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes StatValueSubmission in the response JSON.
 */
internal object StatValueSubmission_ResponseAdapter : Adapter<StatValueSubmission> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValueSubmission {
    var _typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _statOutcome = AggregatedStatOutcome_ResponseAdapter.fromJson(reader, customScalarAdapters)
    return StatValueSubmission(
      typename = (_typename ?: error("Field __typename is missing")) as String,
      statOutcome = _statOutcome
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValueSubmission) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AggregatedStatOutcome_ResponseAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
  }
}
