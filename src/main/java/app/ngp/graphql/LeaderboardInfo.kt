/*
 * Describes a leaderboard by name, with a nullable total entry count and recurring state, printed
 * under the label OnNGPLeaderboard.
 */
package app.ngp.graphql

data class LeaderboardInfo(
  val name: String,
  val totalPlayerEntries: Int?,
  val recurringState: RecurringState2?
) {
    override fun toString(): String {
        return "OnNGPLeaderboard(name=${name}, totalPlayerEntries=${totalPlayerEntries}, recurringState=${recurringState})"
    }
}
