package adapter

import app.adapters.ImageParamsInputAdapter
import app.adapters.RequestOptionsInputAdapter
import app.ngp.graphql.PinotGamesSdkMenuPageQuery
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the games SDK menu page query's variables.
 */
internal object PinotGamesSdkMenuPageSerializer {
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageQuery) {
    writer.name("first_entities")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first_entities)
    writer.name("imageParamsForGamesIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesIcon)
    writer.name("imageParamsForBanner")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBanner)
    writer.name("pinotGamesSdkRequestOptionsInput")
    RequestOptionsInputAdapter.obj().toJson(writer, customScalarAdapters, value.pinotGamesSdkRequestOptionsInput)
  }
}
