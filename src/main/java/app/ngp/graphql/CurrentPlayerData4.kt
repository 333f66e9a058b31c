/*
 * Holds the top-level result of a query as Apollo Query.Data; equality, hash and printed form all
 * depend only on the nullable current-player field, and a null player hashes to 0.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class CurrentPlayerData4(
  val currentPlayer: NgpCurrentPlayer2?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentPlayerData4) return false
    if (currentPlayer != other.currentPlayer) return false

    return true
  }

  override fun hashCode(): Int = currentPlayer.hashCode()

  override fun toString(): String = "Data(ngpCurrentPlayer=$currentPlayer)"
}
