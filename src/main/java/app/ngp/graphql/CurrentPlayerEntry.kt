package app.ngp.graphql

import app.graphql.fragments.LeaderboardEntryFragment

/**
 * leaderboardEntry is nullable even though typename is always set.
 */
data class CurrentPlayerEntry(
  val typename: String,
  val leaderboardEntry: LeaderboardEntryFragment?,
) {
  override fun toString(): String = "CurrentPlayerEntry(__typename=$typename, leaderboardEntry=$leaderboardEntry)"
}
