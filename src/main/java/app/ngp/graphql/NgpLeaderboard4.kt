/*
 * Holds a leaderboard name and an optional current player entry, and toString prints them as
 * OnNGPLeaderboard.
 */
package app.ngp.graphql

data class NgpLeaderboard4(val name: String, val currentPlayerEntry: CurrentPlayerEntry2?) {

    override fun toString(): String {
        return "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"
    }
}
