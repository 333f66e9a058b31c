package app.ngp.graphql.adapter

import app.graphql.types.BlockedStatus
import app.ngp.graphql.fragment.BlockFields.Block
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Block in the response JSON.
 */
internal object BlockFields_Block_ResponseAdapter : Adapter<Block> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
    var _status: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _status = BlockedStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Block(
      status = (_status ?: error("Field status is missing")) as BlockedStatus
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block) {
    writer.name("status")
    BlockedStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
