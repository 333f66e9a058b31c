package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPlayer
import app.ngp.graphql.OnNGPPlayerLookupError
import app.ngp.graphql.PlayerFragment
import app.ngp.graphql.PlayerNotFoundError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpPlayer in the response JSON.
 */
internal object NgpPlayer_ResponseAdapter : Adapter<NgpPlayer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPPlayer = if (ResponseTypenames.matches(___typename as String?, "NGPPlayer")) PlayerFragment_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayerNotFoundError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayerNotFoundError")) PlayerNotFoundError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPlayerLookupError = if (ResponseTypenames.matches(___typename as String?, "NGPPlayerLookupError")) OnNGPPlayerLookupError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpPlayer(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPPlayer = _onNGPPlayer,
      onNGPPlayerNotFoundError = _onNGPPlayerNotFoundError,
      onNGPPlayerLookupError = _onNGPPlayerLookupError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPPlayer?.let { PlayerFragment_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayerNotFoundError?.let { PlayerNotFoundError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPlayerLookupError?.let { OnNGPPlayerLookupError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
