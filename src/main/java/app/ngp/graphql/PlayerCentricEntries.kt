/*
 * Wraps a typename and a nullable leaderboard entries fragment.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

data class PlayerCentricEntries(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries?
)
