package app.ngp.graphql

data class OnNgpLeaderboard3(
    val name: String,
    val moreEntries: LeaderboardEntries?
) {
    /**
     * Log text omits the trailing 3, so it differs from the class name.
     */
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
