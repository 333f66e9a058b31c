/*
 * Fails on use in either direction, so any path that picks this adapter for parsing or serializing
 * ends in an exception.
 */
package app.adapters

object InputTypeGuardAdapter : com.apollographql.apollo3.api.Adapter<Any> {
    override fun fromJson(
        reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): Any {
        // The result of createError is thrown directly, and the !! turns a null result into a
        // NullPointerException.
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
        app.checks.UnsupportedOperation.reject(value)
        throw NullPointerException()
    }
}
