package app.ngp.graphql.adapter

import types.SsoErrorCause as SSOLoginFailureCause
import app.ngp.graphql.LocalizedString
import app.ngp.graphql.OnNGPSSOLoginFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPSSOLoginFailure in the response JSON.
 */
internal object OnNGPSSOLoginFailure_ResponseAdapter : Adapter<OnNGPSSOLoginFailure> {
  private val RESPONSE_NAMES: List<String> = listOf("cause", "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPSSOLoginFailure {
    var _cause: Any? = null
    var _localizedString: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cause = SSOLoginFailureCause_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> _localizedString = LocalizedString_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPSSOLoginFailure(
      cause = (_cause ?: error("Field cause is missing")) as SSOLoginFailureCause,
      localizedString = _localizedString as LocalizedString?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPSSOLoginFailure) {
    writer.name("cause")
    SSOLoginFailureCause_ResponseAdapter.toJson(writer, customScalarAdapters, value.cause)
    writer.name("localizedString")
    LocalizedString_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
