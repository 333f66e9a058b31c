package app.ngp.graphql.adapter

import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock
import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock.Error
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PlayerPrivacyRemoveBlock in the response JSON.
 */
internal object RemoveBlockMutation_PlayerPrivacyRemoveBlock_ResponseAdapter : Adapter<PlayerPrivacyRemoveBlock> {
  private val RESPONSE_NAMES: List<String> = listOf("remove", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPrivacyRemoveBlock {
    var _remove: Any? = null
    var _errors: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _remove = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _errors = RemoveBlockMutation_PlayerPrivacyRemoveBlock_Error_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerPrivacyRemoveBlock(
      remove = (_remove ?: error("Field remove is missing")) as Boolean,
      errors = (_errors ?: error("Field errors is missing")) as Error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPrivacyRemoveBlock) {
    writer.name("remove")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.remove)
    writer.name("errors")
    RemoveBlockMutation_PlayerPrivacyRemoveBlock_Error_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.errors)
  }
}
