package app.ngp.graphql.adapter

import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock.OnNgpgenericError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNgpgenericError in the response JSON.
 */
internal object RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpgenericError_ResponseAdapter : Adapter<OnNgpgenericError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpgenericError {
    var _description: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNgpgenericError(
      description = (_description ?: error("Field description is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpgenericError) {
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
