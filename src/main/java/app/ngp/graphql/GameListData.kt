/*
 * Query result data holding a nullable list of nullable PinotGameDetailPageQuery games.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query
import app.ngp.graphql.PinotGameDetailPageQuery.Game

data class GameListData(
    val games: List<Game?>?
) : Query.Data {
    override fun toString(): String = "Data(games=$games)"
}
