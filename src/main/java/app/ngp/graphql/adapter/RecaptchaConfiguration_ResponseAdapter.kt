package app.ngp.graphql.adapter

import app.ngp.graphql.RecaptchaConfiguration
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes RecaptchaConfiguration in the response JSON.
 */
internal object RecaptchaConfiguration_ResponseAdapter : Adapter<RecaptchaConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeoutMs")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaConfiguration {
    var _siteKey: Any? = null
    var _timeoutMs: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecaptchaConfiguration(
      siteKey = (_siteKey ?: error("Field siteKey is missing")) as String,
      timeoutMs = (_timeoutMs ?: error("Field timeoutMs is missing")) as Int
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaConfiguration) {
    writer.name("siteKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
    writer.name("timeoutMs")
    IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
  }
}
