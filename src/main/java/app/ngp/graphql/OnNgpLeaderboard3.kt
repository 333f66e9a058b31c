/*
 * Pairs a leaderboard name with an optional LeaderboardEntries fragment that holds further
 * entries.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

data class OnNgpLeaderboard3(
    val name: String,
    val moreEntries: LeaderboardEntries?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
