package app.adapters

import app.graphql.types.RequestOptionsInput
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes RequestOptionsInput as a variable: its page capabilities when present. An input type is
 * never read from a response.
 */
object RequestOptionsInputAdapter : Adapter<RequestOptionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestOptionsInput) {
    val capabilities = value.pageCapabilities
    if (capabilities is Optional.Present) {
      writer.name("pageCapabilities")
      ObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, capabilities.value)
    }
  }
}
