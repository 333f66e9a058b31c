package leaderboard.model

/** Receives a single leaderboard entry. */
fun interface EntryCallback {
    fun onResult(result: FetchResult2)

    fun onResult(status: LeaderboardStatus, entry: ResultEntry?) = onResult(FetchResult2(entry, status))
}
