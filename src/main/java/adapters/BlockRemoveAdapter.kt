package adapters

import app.ngp.graphql.RemoveBlockMutation
import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock
import app.ngp.graphql.adapter.RemoveBlockMutation_PlayerPrivacyRemoveBlock_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into RemoveBlockMutation.Data.
 */
internal object BlockRemoveAdapter : Adapter<RemoveBlockMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacyRemoveBlock")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveBlockMutation.Data {
    var _ngpPlayerPrivacyRemoveBlock: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpPlayerPrivacyRemoveBlock = RemoveBlockMutation_PlayerPrivacyRemoveBlock_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RemoveBlockMutation.Data(
      ngpPlayerPrivacyRemoveBlock = _ngpPlayerPrivacyRemoveBlock as PlayerPrivacyRemoveBlock?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveBlockMutation.Data) {
    writer.name("ngpPlayerPrivacyRemoveBlock")
    RemoveBlockMutation_PlayerPrivacyRemoveBlock_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayerPrivacyRemoveBlock)
  }
}
