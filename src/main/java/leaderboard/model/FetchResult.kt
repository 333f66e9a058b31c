package leaderboard.model

/** A page of entries, or null, with the status of the request. */
data class FetchResult(val page: RankEntry?, val status: LeaderboardStatus) {
    /** The page, under the name that the leaderboard tasks read. */
    val rank: RankEntry? get() = page
}
