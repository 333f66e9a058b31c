package app.adapterutil

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Errors that adapters throw. */
object AdapterErrors {
  /**
   * The error for a read that must not happen, at the reader's path. The names are those of the
   * caller's parameters, reported if one is missing.
   */
  fun createError(
    reader: JsonReader?,
    readerName: String,
    customScalarAdapters: CustomScalarAdapters?,
    customScalarAdaptersName: String,
    message: String,
  ): IllegalStateException {
    checkNotNull(reader) { "$readerName is null" }
    checkNotNull(customScalarAdapters) { "$customScalarAdaptersName is null" }
    return IllegalStateException("$message at ${reader.getPath()}")
  }
}
