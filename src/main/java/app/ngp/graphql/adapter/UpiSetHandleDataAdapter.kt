package app.ngp.graphql.adapter

import app.ngp.graphql.Handle
import app.ngp.graphql.OnUPIHandleModerationError
import app.ngp.graphql.OnUPIHandleUnavailableError
import app.ngp.graphql.OnUpiSetHandleSuccess
import app.ngp.graphql.UpiHandleValidationError
import app.ngp.graphql.UpiSetHandle
import app.ngp.graphql.UpiSetHandleData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the set-handle answer: its type name, and on success the saved handle. The three error
 * types are told apart by their type name; their alerts are not read.
 */
internal object UpiSetHandleDataAdapter : Adapter<UpiSetHandleData> {
  private val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")
  private val SET_HANDLE_NAMES: List<String> = listOf("__typename", "handle")
  private val HANDLE_NAMES: List<String> = listOf("__typename", "fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleData {
    var setHandle: UpiSetHandle? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> setHandle = SetHandle.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpiSetHandleData(upiSetHandle = setHandle)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleData) {
    writer.name("upiSetHandle")
    SetHandle.nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
  }

  private object SetHandle : Adapter<UpiSetHandle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandle {
      reader.beginObject()
      var typename: String? = null
      var handle: Handle? = null
      while (true) {
        when (reader.selectName(SET_HANDLE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.nullable().fromJson(reader, customScalarAdapters)
          -1 -> if (reader.hasNext()) reader.skipValue() else break
        }
      }
      reader.endObject()
      val name = typename ?: error("Field __typename is missing")
      return UpiSetHandle(
        __typename = name,
        onUPISetHandleSuccess = if (name == "UPISetHandleSuccess") OnUpiSetHandleSuccess(handle) else null,
        onUPIHandleValidationError = if (name == "UPIHandleValidationError") UpiHandleValidationError(name, null) else null,
        onUPIHandleModerationError = if (name == "UPIHandleModerationError") OnUPIHandleModerationError(name, null) else null,
        onUPIHandleUnavailableError = if (name == "UPIHandleUnavailableError") OnUPIHandleUnavailableError(name, null) else null
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandle) {
      writer.beginObject()
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      HandleAdapter.nullable().toJson(writer, customScalarAdapters, value.onUPISetHandleSuccess?.handle)
      writer.endObject()
    }
  }

  private object HandleAdapter : Adapter<Handle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle {
      reader.beginObject()
      var typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(HANDLE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          -1 -> if (reader.hasNext()) reader.skipValue() else break
        }
      }
      reader.endObject()
      return Handle(__typename = typename ?: "Handle", fullHandle = fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
      writer.beginObject()
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.fullHandle)
      writer.endObject()
    }
  }
}
