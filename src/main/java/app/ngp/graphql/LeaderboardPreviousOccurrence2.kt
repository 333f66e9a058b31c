/*
 * Holds a typename plus the leaderboard data, which is present only when the previous occurrence
 * is a leaderboard.
 */
package app.ngp.graphql

data class LeaderboardPreviousOccurrence2(
  val typename: String,
  /**
   * leaderboard model
   */
  val leaderboard: OnNgpLeaderboard3?,
) {
  override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=$typename, onNGPLeaderboard=$leaderboard)"
}
