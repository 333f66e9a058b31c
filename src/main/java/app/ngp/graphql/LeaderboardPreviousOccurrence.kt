/*
 * Holds a __typename and, when present, the OnNGPLeaderboard fields of a previous leaderboard
 * occurrence.
 */
package app.ngp.graphql

data class LeaderboardPreviousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
) {
    override fun toString(): String {
        return "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=$onNGPLeaderboard)"
    }
}
