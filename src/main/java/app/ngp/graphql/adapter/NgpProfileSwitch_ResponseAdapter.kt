package app.ngp.graphql.adapter

import app.graphql.types.ErrorCode
import app.ngp.graphql.LocalizedString
import app.ngp.graphql.NgpProfileSwitch
import app.ngp.graphql.OnNGPProfileSwitchFailure
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the profile switch's result: its __typename, then the success or failure part it names.
 */
internal object NgpProfileSwitch_ResponseAdapter : Adapter<NgpProfileSwitch> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _success = if (ResponseTypenames.matches(_typename, "NGPProfileSwitchSuccess")) OnNGPProfileSwitchSuccess_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _failure = if (ResponseTypenames.matches(_typename, "NGPProfileSwitchFailure")) Failure.fromJson(reader, customScalarAdapters) else null
    return NgpProfileSwitch(
      typename = _typename ?: error("Field __typename is missing"),
      onNGPProfileSwitchSuccess = _success,
      onNGPProfileSwitchFailure = _failure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitch) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onNGPProfileSwitchSuccess?.let { OnNGPProfileSwitchSuccess_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProfileSwitchFailure?.let { Failure.toJson(writer, customScalarAdapters, it) }
  }

  /** The failure's reason (an ErrorCode) and its localized string. */
  private object Failure : Adapter<OnNGPProfileSwitchFailure> {
    private val NAMES: List<String> = listOf("reason", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchFailure {
      var _reason: ErrorCode? = null
      var _string: LocalizedString? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> reader.nextString()!!.let { raw -> _reason = ErrorCode.values().firstOrNull { it.rawValue == raw } ?: ErrorCode.UNKNOWN__ }
          1 -> _string = LocalizedString_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnNGPProfileSwitchFailure(reason = _reason ?: error("Field reason is missing"), localizedString = _string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchFailure) {
      writer.name("reason")
      writer.value(value.reason.rawValue)
      writer.name("localizedString")
      LocalizedString_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }
}
