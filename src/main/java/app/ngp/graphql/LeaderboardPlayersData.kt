/*
 * Holds the response of a query whose only field is ngpPlayers, a nullable list that equals
 * compares by value.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class LeaderboardPlayersData(
  public val ngpPlayers: List<NgpPlayer2>?,
) : Query.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardPlayersData) return false

    if (ngpPlayers != other.ngpPlayers) return false

    return true
  }

  /**
   * A null list hashes to 0.
   */
  public override fun hashCode(): Int = ngpPlayers.hashCode()

  public override fun toString(): String = "Data(ngpPlayers=${ ngpPlayers })"
}
