package leaderboard.model

/** Receives a leaderboard's info. */
fun interface InfoCallback {
    fun onResult(result: SubmitResult)

    fun onResult(status: LeaderboardStatus, info: SubmitPayload?) = onResult(SubmitResult(info, status))

    /** A request's own result, whose status stands in for the checks' [status]. */
    fun onResult(status: LeaderboardStatus, result: SubmitResult) = onResult(result)
}
