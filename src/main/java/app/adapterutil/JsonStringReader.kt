package app.adapterutil

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Reads string values for scalar adapters. */
object JsonStringReader {
  /** The next string value, or null where the response holds null. */
  fun readString(
    reader: JsonReader?,
    readerName: String,
    customScalarAdapters: CustomScalarAdapters?,
    customScalarAdaptersName: String,
  ): String? {
    checkNotNull(reader) { "$readerName is null" }
    checkNotNull(customScalarAdapters) { "$customScalarAdaptersName is null" }
    return reader.nextString()
  }
}
