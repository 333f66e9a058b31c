package leaderboard.model

/** Receives a leaderboard's info. */
fun interface InfoCallback {
    fun onResult(result: SubmitResult)

    fun onResult(status: LeaderboardStatus, info: SubmitPayload?) = onResult(SubmitResult(info, status))
}
