package app.ngp.graphql.adapter

import app.ngp.graphql.ArchivedAchievementError
import app.ngp.graphql.NgpAchievementUnlock
import app.ngp.graphql.UnknownAchievementError
import app.ngp.graphql.UnlockSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpAchievementUnlock in the response JSON.
 */
internal object NgpAchievementUnlock_ResponseAdapter : Adapter<NgpAchievementUnlock> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAchievementUnlock {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPAchievement_UnlockSuccess = if (ResponseTypenames.matches(___typename as String?, "NGPAchievement_UnlockSuccess")) UnlockSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPAchievement_UnknownAchievementError = if (ResponseTypenames.matches(___typename as String?, "NGPAchievement_UnknownAchievementError")) UnknownAchievementError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPAchievement_ArchivedAchievementError = if (ResponseTypenames.matches(___typename as String?, "NGPAchievement_ArchivedAchievementError")) ArchivedAchievementError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpAchievementUnlock(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPAchievement_UnlockSuccess = _onNGPAchievement_UnlockSuccess,
      onNGPAchievement_UnknownAchievementError = _onNGPAchievement_UnknownAchievementError,
      onNGPAchievement_ArchivedAchievementError = _onNGPAchievement_ArchivedAchievementError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAchievementUnlock) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPAchievement_UnlockSuccess?.let { UnlockSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPAchievement_UnknownAchievementError?.let { UnknownAchievementError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPAchievement_ArchivedAchievementError?.let { ArchivedAchievementError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
