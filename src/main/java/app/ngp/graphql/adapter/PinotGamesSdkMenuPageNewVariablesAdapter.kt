package app.ngp.graphql.adapter

import app.adapters.ImageParamsInputAdapter
import app.ngp.graphql.PinotGamesSdkMenuPageNewQuery
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the games SDK menu page query's variables: the request options (the page's path and its
 * capabilities, if given), ten rows of ten entities, the row cursor and the two image sizes.
 */
internal object PinotGamesSdkMenuPageNewVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewQuery) {
    writer.name("options")
    val options = value.options
    if (options == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      val capabilities = options.pageCapabilities
      if (capabilities is Optional.Present) {
        writer.name("pageCapabilities")
        val base = capabilities.value?.base
        if (base is Optional.Present<*>) {
          writer.beginObject()
          writer.name("base")
          AnyAdapter.nullable().toJson(writer, customScalarAdapters, base.value)
          writer.endObject()
        } else if (capabilities.value == null) {
          writer.nullValue()
        } else {
          writer.beginObject().endObject()
        }
      }
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, options.path)
      writer.endObject()
    }
    writer.name("rows")
    IntAdapter.toJson(writer, customScalarAdapters, 10)
    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, 10)
    writer.name("rowCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)
    writer.name("imageParamsForBoxart")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
