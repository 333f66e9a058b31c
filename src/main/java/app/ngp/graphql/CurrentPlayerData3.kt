/*
 * Query result root holding the current player, which may be null.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class CurrentPlayerData3(
    val ngpCurrentPlayer: CurrentPlayer2?,
) : Query.Data {
  override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
