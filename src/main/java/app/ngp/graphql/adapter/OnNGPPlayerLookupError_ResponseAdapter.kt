package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedDescription1
import app.ngp.graphql.OnNGPPlayerLookupError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPPlayerLookupError in the response JSON.
 */
internal object OnNGPPlayerLookupError_ResponseAdapter : Adapter<OnNGPPlayerLookupError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerLookupError {
    var ___typename: Any? = null
    var _playerId: Any? = null
    var _localizedDescription: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _localizedDescription = LocalizedDescription1_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPPlayerLookupError(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      playerId = (_playerId ?: error("Field playerId is missing")) as String,
      localizedDescription = _localizedDescription as LocalizedDescription1?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayerLookupError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    LocalizedDescription1_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
