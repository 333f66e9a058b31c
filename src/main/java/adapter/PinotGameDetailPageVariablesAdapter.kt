package adapter

import app.adapters.ImageParamsInputAdapter
import app.ngp.graphql.PinotGameDetailPageQuery
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the game detail page query's variables: the game's id and the four image sizes.
 */
internal object PinotGameDetailPageVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("imageParamsForGamesIcon")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesIcon)
    writer.name("imageParamsForGamesBillboardBackground")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesBillboardBackground)
    writer.name("imageParamsForLandscapeGamesBillboardBackground")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForLandscapeGamesBillboardBackground)
    writer.name("imageParamsForGamesTrailerStillImage")
    ImageParamsInputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForGamesTrailerStillImage)
  }
}
