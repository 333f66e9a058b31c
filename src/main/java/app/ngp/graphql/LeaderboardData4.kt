/*
 * Top-level Query.Data for the leaderboard query below, with one nullable leaderboard that alone
 * decides equality, hash (0 when null) and the printed form.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class LeaderboardData4(
  val leaderboard: Leaderboard2?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData4) return false
    if (leaderboard != other.leaderboard) return false

    return true
  }

  override fun hashCode(): Int = leaderboard.hashCode()

  override fun toString(): String = "Data(ngpLeaderboard=$leaderboard)"
}
