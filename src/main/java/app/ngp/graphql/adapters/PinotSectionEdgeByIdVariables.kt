package app.ngp.graphql.adapters

import app.adapters.ImageParamsInputAdapter
import app.ngp.graphql.PinotSectionEdgeByIdQuery
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the section-edge-by-id query's variables.
 */
internal object PinotSectionEdgeByIdVariables {
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeByIdQuery) {
    writer.name("entityCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
    writer.name("sectionEdgeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)
    writer.name("imageParamsForBoxart")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
