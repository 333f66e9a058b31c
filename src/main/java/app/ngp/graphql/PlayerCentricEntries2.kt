/*
 * Same shape as MoreEntries3, but here the leaderboard entries may be null.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

public data class PlayerCentricEntries2(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries?,
)
