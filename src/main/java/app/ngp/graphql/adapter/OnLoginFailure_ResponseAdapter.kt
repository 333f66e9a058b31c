package app.ngp.graphql.adapter

import app.graphql.types.EnumTypeValues
import app.ngp.graphql.Message
import app.ngp.graphql.OnLoginFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnLoginFailure in the response JSON.
 */
internal object OnLoginFailure_ResponseAdapter : Adapter<OnLoginFailure> {
  private val RESPONSE_NAMES: List<String> = listOf("cause", "message", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLoginFailure {
    var _cause: Any? = null
    var _message: Any? = null
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cause = EnumTypeValues_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = Message_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnLoginFailure(
      cause = (_cause ?: error("Field cause is missing")) as EnumTypeValues,
      message = _message as Message?,
      __typename = (___typename ?: error("Field __typename is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLoginFailure) {
    writer.name("cause")
    EnumTypeValues_ResponseAdapter.toJson(writer, customScalarAdapters, value.cause)
    writer.name("message")
    Message_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
