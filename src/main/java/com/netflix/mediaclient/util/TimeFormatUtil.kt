package com.netflix.mediaclient.util

import java.time.Instant

object TimeFormatUtil {
    /** Formats epoch milliseconds as an ISO-8601 UTC instant, e.g. 2024-01-02T03:04:05.678Z. */
    @JvmStatic
    fun convertMillisToIso8601(millis: Long): String = Instant.ofEpochMilli(millis).toString()
}
