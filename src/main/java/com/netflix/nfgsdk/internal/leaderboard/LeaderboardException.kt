package com.netflix.nfgsdk.internal.leaderboard

/** A failed leaderboard call, as it is reported to the error log. */
class LeaderboardException(message: String?, cause: Throwable?) : Exception(message, cause)
