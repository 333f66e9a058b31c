package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.BlockFields.Block
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes BlockFields in the response JSON.
 */
internal object BlockFields_ResponseAdapter : Adapter<BlockFields> {
  private val RESPONSE_NAMES: List<String> = listOf("block")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockFields {
    var _block: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _block = BlockFields_Block_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockFields(
      block = (_block ?: error("Field block is missing")) as Block
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockFields) {
    writer.name("block")
    BlockFields_Block_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.block)
  }
}
