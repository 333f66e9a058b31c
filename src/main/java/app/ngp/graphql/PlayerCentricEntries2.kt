package app.ngp.graphql

import app.graphql.fragments.LeaderboardEntries2

/**
 * Here leaderboardEntries may be null, unlike in MoreEntries.
 */
public data class PlayerCentricEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries2?,
)
