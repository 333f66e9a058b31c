/*
 * Pairs a response type name with a non-null leaderboard entries fragment.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

public data class MoreEntries3(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
)
