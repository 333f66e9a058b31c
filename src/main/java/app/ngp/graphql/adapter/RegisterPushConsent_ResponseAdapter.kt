package app.ngp.graphql.adapter

import app.ngp.graphql.Info
import app.ngp.graphql.RegisterPushConsent
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes RegisterPushConsent in the response JSON.
 */
internal object RegisterPushConsent_ResponseAdapter : Adapter<RegisterPushConsent> {
  private val RESPONSE_NAMES: List<String> = listOf("infos")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsent {
    var _infos: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _infos = Info_ResponseAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RegisterPushConsent(
      infos = _infos as List<Info>?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushConsent) {
    writer.name("infos")
    Info_ResponseAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.infos)
  }
}
