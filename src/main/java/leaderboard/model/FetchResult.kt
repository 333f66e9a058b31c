package leaderboard.model

/** A page of entries, or null, with the status of the request. */
data class FetchResult(val page: RankEntry?, val status: LeaderboardStatus)
