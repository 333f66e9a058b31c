package com.netflix.mediaclient.util

import android.os.SystemClock

/** Clock readings. */
object TimeUtils {
    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
