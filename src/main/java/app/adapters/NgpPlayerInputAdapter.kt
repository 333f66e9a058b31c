package app.adapters

import app.graphql.types.NgpPlayerInput
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes NgpPlayerInput as a variable; an input type is never read from a response.
 */
object NgpPlayerInputAdapter : Adapter<NgpPlayerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerInput) {
    if (value.handle is Optional.Present<*>) {
      writer.name("handle")
      AnyAdapter.nullable().toJson(writer, customScalarAdapters, (value.handle as Optional.Present<*>).value)
    }
  }
}
