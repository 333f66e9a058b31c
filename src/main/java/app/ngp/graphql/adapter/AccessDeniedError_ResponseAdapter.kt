package app.ngp.graphql.adapter

import app.graphql.types.AccessAction
import app.ngp.graphql.AccessDeniedError
import app.ngp.graphql.LocalizedString4
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AccessDeniedError in the response JSON.
 */
internal object AccessDeniedError_ResponseAdapter : Adapter<AccessDeniedError> {
  private val RESPONSE_NAMES: List<String> = listOf("action", "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDeniedError {
    var _action: Any? = null
    var _localizedString: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _action = AccessAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> _localizedString = LocalizedString4_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccessDeniedError(
      action = (_action ?: error("Field action is missing")) as AccessAction,
      localizedString = _localizedString as LocalizedString4?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessDeniedError) {
    writer.name("action")
    AccessAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
    writer.name("localizedString")
    LocalizedString4_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
