package app.ngp.graphql

import app.graphql.fragments.LeaderboardEntries2

/**
 * Here leaderboardEntries is non-null, unlike in PlayerCentricEntries.
 */
public data class MoreEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries2,
)
