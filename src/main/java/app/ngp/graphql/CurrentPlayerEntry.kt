/*
 * Wraps a leaderboard entry fragment, which may be null, with the GraphQL __typename returned
 * alongside it.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntry

data class CurrentPlayerEntry(
  val typename: String,
  val leaderboardEntry: LeaderboardEntry?,
) {
  override fun toString(): String = "CurrentPlayerEntry(__typename=$typename, leaderboardEntry=$leaderboardEntry)"
}
