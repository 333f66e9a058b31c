package app.adapters

import app.graphql.types.AcquisitionRecaptchaResult
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes AcquisitionRecaptchaResult as a variable; an input type is never read from a response.
 */
object RecaptchaResultInputAdapter : Adapter<AcquisitionRecaptchaResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcquisitionRecaptchaResult) {
    if (value.token is Optional.Present) {
      writer.name("token")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.error is Optional.Present) {
      writer.name("error")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.error)
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      DoubleAdapter.nullable().present().toJson(writer, customScalarAdapters, value.durationMs)
    }
  }
}
