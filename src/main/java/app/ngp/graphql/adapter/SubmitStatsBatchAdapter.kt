package app.ngp.graphql.adapter

import app.ngp.graphql.StatSubmitData
import app.ngp.graphql.StatValueSubmission
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into StatSubmitData.
 */
internal object SubmitStatsBatchAdapter : Adapter<StatSubmitData> {
  private val RESPONSE_NAMES: List<String> = listOf("statValues")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatSubmitData {
    var _statValues: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _statValues = StatValueSubmission_ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StatSubmitData(
      statValues = (_statValues ?: error("Field statValues is missing")) as List<StatValueSubmission>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatSubmitData) {
    writer.name("statValues")
    StatValueSubmission_ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.statValues)
  }
}
