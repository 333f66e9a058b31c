/*
 * Holds a __typename and optional LeaderboardInfo; toString labels it
 * NgpLeaderboard_previousOccurrence.
 */
package app.ngp.graphql

data class PreviousOccurrenceLeaderboard(
  val __typename: kotlin.String,
  val onNGPLeaderboard: LeaderboardInfo?,
) {
  override fun toString(): String = "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
