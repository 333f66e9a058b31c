/*
 * Wraps a nullable NgpLeaderboard as query data, printed as Data(ngpLeaderboard=...).
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardData(val ngpLeaderboard: NgpLeaderboard?) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
}
