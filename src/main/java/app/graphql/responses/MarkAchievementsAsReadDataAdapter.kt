package app.graphql.responses

import app.ngp.graphql.MarkAchievementsAsReadData
import app.ngp.graphql.NgpAchievementUnlockedMarkAsRead
import app.ngp.graphql.adapter.NgpAchievementUnlockedMarkAsRead_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into MarkAchievementsAsReadData.
 */
internal object MarkAchievementsAsReadDataAdapter : Adapter<MarkAchievementsAsReadData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadData {
    var _ngpAchievement_unlockedMarkAsRead: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpAchievement_unlockedMarkAsRead = NgpAchievementUnlockedMarkAsRead_ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MarkAchievementsAsReadData(
      ngpAchievement_unlockedMarkAsRead = (_ngpAchievement_unlockedMarkAsRead ?: error("Field ngpAchievement_unlockedMarkAsRead is missing")) as List<NgpAchievementUnlockedMarkAsRead>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAchievementsAsReadData) {
    writer.name("ngpAchievement_unlockedMarkAsRead")
    NgpAchievementUnlockedMarkAsRead_ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
  }
}
