package app.adapters

import app.graphql.types.PinotCapabilitiesSectionTreatmentBaseInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the section treatment base input: only the fields that are Present, a Present(null) as
 * an explicit null. It is an input type, so reading it fails.
 */
object ObjectAdapter : Adapter<PinotCapabilitiesSectionTreatmentBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesSectionTreatmentBaseInput {
    throw app.adapterutil.AdapterErrors.createError(
      reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position"
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesSectionTreatmentBaseInput) {
    val byEntityTreatment = value.capabilitiesByEntityTreatment
    if (byEntityTreatment is Optional.Present) {
      writer.name("capabilitiesByEntityTreatment")
      if (byEntityTreatment.value == null) writer.nullValue() else writer.beginObject().endObject()
    }
    val maxTotalEntities = value.maxTotalEntities
    if (maxTotalEntities is Optional.Present) {
      writer.name("maxTotalEntities")
      maxTotalEntities.value?.let { writer.value(it) } ?: writer.nullValue()
    }
  }
}
