/*
 * Leaderboard branch with a required name and optional player-centric entries.
 */
package app.ngp.graphql

data class OnNGPLeaderboard(
  val name: String,
  val playerCentricEntries: PlayerCentricEntries?
)
