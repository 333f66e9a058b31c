/*
 * Query result data holding the nullable previous occurrence of a leaderboard; toString prints it
 * under its field name.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardQueryData(
    val ngpLeaderboard_previousOccurrence: PreviousLeaderboard?
) : Query.Data {
    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"
}
