package leaderboard.model

/** A leaderboard's info, or null, with the status of the request. */
data class SubmitResult(val info: SubmitPayload?, val status: LeaderboardStatus) {
    /** The info, under the name that the leaderboard lambdas read. */
    val payload: SubmitPayload? get() = info
}
