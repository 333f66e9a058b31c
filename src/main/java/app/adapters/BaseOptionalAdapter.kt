/*
 * Serializes a PinotCapabilitiesStandardSectionTreatmentInput to JSON and refuses to read one:
 * fromJson always throws, and toJson writes only the base field.
 */
package app.adapters

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object BaseOptionalAdapter : com.apollographql.apollo3.api.Adapter<Any> {
    override fun fromJson(
        reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): Any {
        throw app.adapterutil.AdapterErrors.createError(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )!!
    }

    override fun toJson(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: Any
    ) {
        // Any value that is not PinotCapabilitiesStandardSectionTreatmentInput fails here with a ClassCastException.
        val data = value as app.graphql.types.PinotCapabilitiesStandardSectionTreatmentInput

        // An Absent base writes nothing, so the key is left out of the JSON instead of being sent
        // as null.
        if (data.base is com.apollographql.apollo3.api.Optional.Present) {
            writer.name("base")
            // The chain takes the Optional itself, unwraps Present, writes a null inner value as
            // JSON null and otherwise delegates to ObjectAdapter.
            val adapter = app.adapters.ObjectAdapter.obj().nullable().optional()

            adapter.toJson(writer, customScalarAdapters, data.base)
        }
    }
}
