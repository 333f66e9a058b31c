package app.ngp.graphql.adapter

import app.ngp.graphql.AchievementLockedError
import app.ngp.graphql.AchievementMarkAsReadSuccess
import app.ngp.graphql.NgpAchievementUnlockedMarkAsRead
import app.ngp.graphql.OnNGPAchievementUnknownAchievementError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpAchievementUnlockedMarkAsRead in the response JSON.
 */
internal object NgpAchievementUnlockedMarkAsRead_ResponseAdapter : Adapter<NgpAchievementUnlockedMarkAsRead> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAchievementUnlockedMarkAsRead {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPAchievement_MarkAsReadSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPAchievement_MarkAsReadSuccess")) AchievementMarkAsReadSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPAchievement_UnknownAchievementError = if (ResponseTypenames.matches(___typename as String?, "NGPAchievement_UnknownAchievementError")) OnNGPAchievementUnknownAchievementError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPAchievement_AchievementLockedError = if (ResponseTypenames.matches(___typename as String?, "NGPAchievement_AchievementLockedError")) AchievementLockedError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpAchievementUnlockedMarkAsRead(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPAchievement_MarkAsReadSuccess = _onNGPAchievement_MarkAsReadSuccess,
      onNGPAchievement_UnknownAchievementError = _onNGPAchievement_UnknownAchievementError,
      onNGPAchievement_AchievementLockedError = _onNGPAchievement_AchievementLockedError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAchievementUnlockedMarkAsRead) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPAchievement_MarkAsReadSuccess?.let { AchievementMarkAsReadSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPAchievement_UnknownAchievementError?.let { OnNGPAchievementUnknownAchievementError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPAchievement_AchievementLockedError?.let { AchievementLockedError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
