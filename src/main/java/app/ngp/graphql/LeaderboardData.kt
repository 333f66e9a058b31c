/*
 * Wraps the nullable ngpLeaderboard as a query Data result. Equality follows that single field,
 * and a missing leaderboard hashes to 0.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class LeaderboardData(
    val ngpLeaderboard: Leaderboard?
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardData) return false
        if (ngpLeaderboard != other.ngpLeaderboard) return false
        return true
    }

    override fun hashCode(): Int {
        return ngpLeaderboard?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Data(ngpLeaderboard=$ngpLeaderboard)"
    }
}
