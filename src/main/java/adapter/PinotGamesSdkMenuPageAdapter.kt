package adapter

import app.ngp.graphql.PinotDefaultGamesSdkPage
import app.ngp.graphql.PinotGamesSdkMenuPage
import app.ngp.graphql.PinotGamesSdkMenuQueryData
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the games SDK menu page query's response into PinotGamesSdkMenuQueryData; the
 * PinotDefaultGamesSdkPage part is there only when __typename names it.
 */
internal object PinotGamesSdkMenuPageAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("pinotGamesSdkMenuPage")
  private val PAGE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var _page: PinotGamesSdkMenuPage? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _page = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else {
          reader.beginObject()
          var typename: String? = null
          while (true) {
            when (reader.selectName(PAGE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          reader.endObject()
          val t = typename ?: error("Field __typename is missing")
          PinotGamesSdkMenuPage(t, if (ResponseTypenames.matches(t, "PinotDefaultGamesSdkPage")) PinotDefaultGamesSdkPage(t) else null)
        }
        else -> break
      }
    }
    return PinotGamesSdkMenuQueryData(pinotGamesSdkMenuPage = _page)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    val page = (value as PinotGamesSdkMenuQueryData).pinotGamesSdkMenuPage
    writer.name("pinotGamesSdkMenuPage")
    if (page == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, page.__typename)
    writer.endObject()
  }
}
