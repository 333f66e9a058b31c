/*
 * Holds a GraphQL query's data as one nullable leaderboard; equality, hash and text depend only on
 * it.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

internal class LeaderboardData2(
  val ngpLeaderboard: NgpLeaderboard2?
) : Query.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData2) return false

    if (ngpLeaderboard != other.ngpLeaderboard) return false

    return true
  }

  override fun hashCode(): Int {
    // A null leaderboard hashes to 0.
    return ngpLeaderboard.hashCode()
  }

  override fun toString(): String {
    return "Data(ngpLeaderboard=$ngpLeaderboard)"
  }
}
