/*
 * Response data holding one nullable leaderboard field, compared and hashed by value.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class LeaderboardData3(
  public val ngpLeaderboard: NgpLeaderboardField?,
) : Query.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData3) return false

    if (ngpLeaderboard != other.ngpLeaderboard) return false

    return true
  }

  /**
   * A missing leaderboard hashes to 0, so two empty responses are equal and hash alike.
   */
  public override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

  public override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
