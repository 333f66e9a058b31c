/*
 * Converts between a JSON string and StringScalar: reading wraps the string with fromRawValue and
 * writing emits rawValue, so a value round-trips through its raw string.
 */
package app.adapters

object ScalarValueAdapter : com.apollographql.apollo3.api.Adapter<Any> {
    override fun fromJson(
        reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): Any {
        // The !! throws NullPointerException if readString yields null.
        val stringValue = app.adapterutil.JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")!!
        return app.graphql.types.StringScalar.Companion.fromRawValue(stringValue)
    }

    override fun toJson(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: Any
    ) {
        val data = value as app.graphql.types.StringScalar
        writer.value(data.rawValue)
    }
}
