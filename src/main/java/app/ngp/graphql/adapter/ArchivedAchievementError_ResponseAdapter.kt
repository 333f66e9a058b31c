package app.ngp.graphql.adapter

import app.ngp.graphql.ArchivedAchievementError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ArchivedAchievementError in the response JSON.
 */
internal object ArchivedAchievementError_ResponseAdapter : Adapter<ArchivedAchievementError> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedAchievementError {
    var _achievementName: Any? = null
    var _message: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArchivedAchievementError(
      achievementName = (_achievementName ?: error("Field achievementName is missing")) as String,
      message = _message as String?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedAchievementError) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("message")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.message)
  }
}
