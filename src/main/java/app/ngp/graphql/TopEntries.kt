/*
 * Couples a __typename with the LeaderboardEntries fragment for a leaderboard's top entries.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

data class TopEntries(val __typename: String, val leaderboardEntries: LeaderboardEntries)
