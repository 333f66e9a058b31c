package app.ngp.graphql.adapter

import app.ngp.graphql.OnNGPAchievementUnknownAchievementError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPAchievementUnknownAchievementError in the response JSON.
 */
internal object OnNGPAchievementUnknownAchievementError_ResponseAdapter : Adapter<OnNGPAchievementUnknownAchievementError> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAchievementUnknownAchievementError {
    var _achievementName: Any? = null
    var _message: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPAchievementUnknownAchievementError(
      achievementName = (_achievementName ?: error("Field achievementName is missing")) as String,
      message = _message as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAchievementUnknownAchievementError) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("message")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.message)
  }
}
