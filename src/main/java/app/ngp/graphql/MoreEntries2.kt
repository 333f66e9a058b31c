/*
 * Wraps a typename and a required leaderboard entries fragment; toString prints the label
 * MoreEntries.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

data class MoreEntries2(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries
) {
  override fun toString(): String =
      "MoreEntries(__typename=${__typename}, leaderboardEntries=${leaderboardEntries})"
}
