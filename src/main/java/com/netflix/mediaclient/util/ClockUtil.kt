package com.netflix.mediaclient.util

/** The wall clock that cloud saves stamp their slots with. */
object ClockUtil {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
