package app.achievements

/**
 * Three days is 3 × 86,400,000 ms = 259,200,000 ms.
 */
object SyncConstants {
    /**
     * isRetryLimitReached turns true at this count.
     */
    const val MAX_RETRIES = 10

    // Three days in milliseconds
    const val SCHEDULED_REFRESH_MS = 259_200_000L
}
