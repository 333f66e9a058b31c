/*
 * Holds a leaderboard's required name and its optional top entries, printed with its schema name.
 */
package app.ngp.graphql

data class OnNgpLeaderboard(val name: String, val topEntries: TopEntries?) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
