package com.netflix.mediaclient.util

/**
 * The server's clock as the license agent last estimated it: [serverTime] (ms) was the server's time
 * when the device's clock read [syncedAt].
 */
object LeaderboardMoreEntriesBackwardCompanion {
    @JvmField
    var serverTime: Long = 0

    @JvmField
    var syncedAt: Long = 0
}
