/*
 * Typed response payload of a leaderboard query, implementing Query.Data. It holds one nullable
 * leaderboard object and delegates equality and hashing to it.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class NgpLeaderboardData2(
    val ngpLeaderboard: NgpLeaderboard3?
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NgpLeaderboardData2) {
            return false
        }
        if (ngpLeaderboard != other.ngpLeaderboard) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // An absent leaderboard hashes to 0.
        return if (ngpLeaderboard != null) ngpLeaderboard.hashCode() else 0
    }

    override fun toString(): String {
        return "Data(ngpLeaderboard=$ngpLeaderboard)"
    }
}
