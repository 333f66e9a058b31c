package leaderboard.model

/** Receives a single leaderboard entry. */
fun interface EntryCallback {
    fun onResult(result: FetchResult2)

    fun onResult(status: LeaderboardStatus, entry: ResultEntry?) = onResult(FetchResult2(entry, status))

    /** A request's own result, whose status stands in for the checks' [status]. */
    fun onResult(status: LeaderboardStatus, result: FetchResult2) = onResult(result)
}
