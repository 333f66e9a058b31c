package leaderboard.model

/** A single entry, or null, with the status of the request. */
data class FetchResult2(val entry: ResultEntry?, val status: LeaderboardStatus)
