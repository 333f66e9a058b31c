package games.sdk

import android.os.SystemClock

/** The clock that triggers time themselves by: time since boot, so that conditions can measure against it. */
class Clocks {
    fun nowMillis(): Long = SystemClock.elapsedRealtime()

    companion object {
        @JvmField
        val instance = Clocks()
    }
}
