package app.ngp.graphql.adapters

import app.ngp.graphql.PinotSectionEdgeById
import app.ngp.graphql.PinotSectionEdgeByIdData
import app.ngp.graphql.fragment.PinotSectionEdge
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the section-edge-by-id query's response into PinotSectionEdgeByIdData.
 */
internal object PinotSectionEdgeByIdAdapter : Adapter<PinotSectionEdgeByIdData> {
  private val RESPONSE_NAMES: List<String> = listOf("pinotSectionEdgeById")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdgeByIdData {
    var _edge: PinotSectionEdgeById? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _edge = Edge.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotSectionEdgeByIdData(_edge)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeByIdData) {
    writer.name("pinotSectionEdgeById")
    Edge.obj().nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
  }

  private object Edge : Adapter<PinotSectionEdgeById> {
    private val NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdgeById {
      var typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val t = typename ?: error("Field __typename is missing")
      return PinotSectionEdgeById(t, PinotSectionEdge(t))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
