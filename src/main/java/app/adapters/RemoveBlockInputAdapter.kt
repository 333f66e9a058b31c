package app.adapters

import app.graphql.types.PlayerPrivacyRemoveBlockInput
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes PlayerPrivacyRemoveBlockInput as a variable; an input type is never read from a response.
 */
object RemoveBlockInputAdapter : Adapter<PlayerPrivacyRemoveBlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPrivacyRemoveBlockInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPrivacyRemoveBlockInput) {
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
