package time

import android.os.SystemClock

/** The clock that sync intervals are measured on: milliseconds since boot. */
object TimeSource {
    @JvmStatic
    fun now(): Long = SystemClock.elapsedRealtime()
}
