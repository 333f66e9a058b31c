/*
 * Wraps a typename and a nullable leaderboard; toString prints the label NgpLeaderboard.
 */
package app.ngp.graphql

data class NgpLeaderboard2(
  val __typename: String,
  val onNGPLeaderboard: Leaderboard3?
) {
  override fun toString(): String =
      "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
}
