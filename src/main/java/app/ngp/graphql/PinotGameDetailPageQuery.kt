/*
 * Describes a GraphQL query sent under a fixed operation ID. Its variables are a game ID and four
 * image parameter sets. Writing the variables is handed to a separate variables adapter, unlike
 * the single-variable queries that write inline. The reply is parsed into GameListData through the
 * data adapter, and rootField gives the selection tree. document() always throws, so the query
 * text is never available at run time. A nested Game type wraps one game's details.
 */
package app.ngp.graphql

import adapter.PinotGameDetailPageDataAdapter
import adapter.PinotGameDetailPageVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.PinotGameDetailPageQuerySelections
import app.graphql.types.ImageParams
import app.graphql.types.QueryRootType

class PinotGameDetailPageQuery(
  val gameId: Int,
  val imageParamsForGamesIcon: ImageParams,
  val imageParamsForGamesBillboardBackground: ImageParams,
  val imageParamsForLandscapeGamesBillboardBackground: ImageParams,
  val imageParamsForGamesTrailerStillImage: ImageParams
) : Query<GameListData> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance so the variables adapter reads the values from its five
    // properties.
    PinotGameDetailPageVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<GameListData> = PinotGameDetailPageDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
  .selections(
    selections = PinotGameDetailPageQuerySelections.root
  )
  .build()

  /**
   * Equal only when the game ID and all four image parameter sets match, and each set is compared
   * by its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGameDetailPageQuery) return false

    if (gameId != other.gameId) return false
    if (imageParamsForGamesIcon != other.imageParamsForGamesIcon) return false
    if (imageParamsForGamesBillboardBackground != other.imageParamsForGamesBillboardBackground) return false
    if (imageParamsForLandscapeGamesBillboardBackground != other.imageParamsForLandscapeGamesBillboardBackground) return false
    if (imageParamsForGamesTrailerStillImage != other.imageParamsForGamesTrailerStillImage) return false

    return true
  }

  override fun hashCode(): Int {
    // An Int hashes to its own value, so for gameId 7 the hash starts at 7. Each image set is then
    // folded in by multiplying by 31 and adding its hash.
    var result = gameId.hashCode()
    result = 31 * result + imageParamsForGamesIcon.hashCode()
    result = 31 * result + imageParamsForGamesBillboardBackground.hashCode()
    result = 31 * result + imageParamsForLandscapeGamesBillboardBackground.hashCode()
    result = 31 * result + imageParamsForGamesTrailerStillImage.hashCode()
    return result
  }

  override fun toString(): String = "PinotGameDetailPageQuery(gameId=$gameId, imageParamsForGamesIcon=$imageParamsForGamesIcon, imageParamsForGamesBillboardBackground=$imageParamsForGamesBillboardBackground, imageParamsForLandscapeGamesBillboardBackground=$imageParamsForLandscapeGamesBillboardBackground, imageParamsForGamesTrailerStillImage=$imageParamsForGamesTrailerStillImage)"

  /** One game of the page's data: its details as the page shows them. */
  data class Game(private val details: GameDetails) {
    /**
     * Returns the wrapped details; as a data class, Game takes its equality and hash from this
     * single property.
     */
    fun details(): GameDetails = details
  }

  companion object {
    const val OPERATION_ID: String = "470363fd-8be5-4dfb-ae34-1e277b7fb7af"

    @JvmField
    val OPERATION_NAME: String = "pinotGameDetailPage"
  }
}
