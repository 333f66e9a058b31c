package app.adapters

import app.graphql.types.SdkConfigParams
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes SdkConfigParams as a variable; an input type is never read from a response.
 */
object SdkConfigParamsAdapter : Adapter<SdkConfigParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigParams =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkConfigParams) {
    if (value.androidParams is Optional.Present<*>) {
      writer.name("androidParams")
      AnyAdapter.nullable().toJson(writer, customScalarAdapters, (value.androidParams as Optional.Present<*>).value)
    }
  }
}
