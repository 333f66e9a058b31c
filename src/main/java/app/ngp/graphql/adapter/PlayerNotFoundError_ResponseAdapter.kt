package app.ngp.graphql.adapter

import app.ngp.graphql.LocalizedDescription
import app.ngp.graphql.PlayerNotFoundError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PlayerNotFoundError in the response JSON.
 */
internal object PlayerNotFoundError_ResponseAdapter : Adapter<PlayerNotFoundError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerNotFoundError {
    var ___typename: Any? = null
    var _playerId: Any? = null
    var _localizedDescription: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _localizedDescription = LocalizedDescription_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerNotFoundError(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      playerId = (_playerId ?: error("Field playerId is missing")) as String,
      localizedDescription = _localizedDescription as LocalizedDescription?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerNotFoundError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    LocalizedDescription_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
