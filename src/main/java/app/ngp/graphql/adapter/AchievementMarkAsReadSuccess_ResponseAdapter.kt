package app.ngp.graphql.adapter

import app.ngp.graphql.AchievementMarkAsReadSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AchievementMarkAsReadSuccess in the response JSON.
 */
internal object AchievementMarkAsReadSuccess_ResponseAdapter : Adapter<AchievementMarkAsReadSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMarkAsReadSuccess {
    var _achievementName: Any? = null
    var _idempotentKey: Any? = null
    var _readAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementMarkAsReadSuccess(
      achievementName = (_achievementName ?: error("Field achievementName is missing")) as String,
      idempotentKey = (_idempotentKey ?: error("Field idempotentKey is missing")) as String,
      readAt = (_readAt ?: error("Field readAt is missing")) as Any
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMarkAsReadSuccess) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name("readAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
  }
}
