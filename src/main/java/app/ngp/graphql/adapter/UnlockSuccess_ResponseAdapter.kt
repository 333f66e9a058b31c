package app.ngp.graphql.adapter

import app.ngp.graphql.UnlockSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes UnlockSuccess in the response JSON.
 */
internal object UnlockSuccess_ResponseAdapter : Adapter<UnlockSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockSuccess {
    var _achievementName: Any? = null
    var _idempotentKey: Any? = null
    var _unlockedAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UnlockSuccess(
      achievementName = (_achievementName ?: error("Field achievementName is missing")) as String,
      idempotentKey = (_idempotentKey ?: error("Field idempotentKey is missing")) as String,
      unlockedAt = (_unlockedAt ?: error("Field unlockedAt is missing")) as Any
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockSuccess) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name("unlockedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
  }
}
