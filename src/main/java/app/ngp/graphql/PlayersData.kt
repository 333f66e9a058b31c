/*
 * Query result data holding a nullable list of players; it prints under the label Data.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class PlayersData(
  val ngpPlayers: List<NgpPlayer>?
) :
    Query.Data {
  override fun toString(): String = "Data(ngpPlayers=${ngpPlayers})"
}
