package adapters

import app.ngp.graphql.AchievementUnlockData
import app.ngp.graphql.NgpAchievementUnlock
import app.ngp.graphql.adapter.NgpAchievementUnlock_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into AchievementUnlockData.
 */
internal object UnlockAchievementsAdapter : Adapter<Mutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpAchievementUnlock")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mutation.Data {
    var _ngpAchievementUnlock: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpAchievementUnlock = NgpAchievementUnlock_ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementUnlockData(
      ngpAchievementUnlock = (_ngpAchievementUnlock ?: error("Field ngpAchievementUnlock is missing")) as List<NgpAchievementUnlock>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mutation.Data) {
    value as AchievementUnlockData
    writer.name("ngpAchievementUnlock")
    NgpAchievementUnlock_ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievementUnlock)
  }
}
