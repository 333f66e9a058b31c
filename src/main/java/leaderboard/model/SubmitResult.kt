package leaderboard.model

/** A leaderboard's info, or null, with the status of the request. */
data class SubmitResult(val info: SubmitPayload?, val status: LeaderboardStatus)
