package leaderboard.model

/** Receives a page of leaderboard entries. */
fun interface FetchCallback {
    fun onResult(result: FetchResult)

    fun onResult(status: LeaderboardStatus, page: RankEntry?) = onResult(FetchResult(page, status))

    /** A request's own result, whose status stands in for the checks' [status]. */
    fun onResult(status: LeaderboardStatus, result: FetchResult) = onResult(result)
}
