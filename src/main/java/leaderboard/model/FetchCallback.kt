package leaderboard.model

/** Receives a page of leaderboard entries. */
fun interface FetchCallback {
    fun onResult(result: FetchResult)

    fun onResult(status: LeaderboardStatus, page: RankEntry?) = onResult(FetchResult(page, status))
}
