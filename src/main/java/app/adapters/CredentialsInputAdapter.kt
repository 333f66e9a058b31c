package app.adapters

import app.graphql.types.Credentials
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes Credentials as a variable; an input type is never read from a response.
 */
object CredentialsInputAdapter : Adapter<Credentials> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Credentials =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Credentials) {
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
