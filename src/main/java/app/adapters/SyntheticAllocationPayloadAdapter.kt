package app.adapters

import app.graphql.types.SyntheticAllocationPayload
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes SyntheticAllocationPayload as a variable; each field is present, possibly as a JSON null.
 * An input type is never read from a response.
 */
object SyntheticAllocationPayloadAdapter : Adapter<SyntheticAllocationPayload> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationPayload =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticAllocationPayload) {
    writer.name("appVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appVersion.value)
    writer.name("appVersionState")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appVersionState.value)
    writer.name("osVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.osVersion.value)
    writer.name("sdkVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sdkVersion.value)
  }
}
