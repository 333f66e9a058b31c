/*
 * Decides whether a retry for a status should be held back. Only three status codes, matched by
 * ordinal, qualify. For those, the elapsed-realtime time of the last check is stored in
 * preferences, and a check that falls inside the window returns true. Each qualifying check
 * overwrites the stored time, so repeated checks keep moving the window forward until
 * clearThrottle removes the key.
 */
package app.drm

import android.content.Context
import android.os.SystemClock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PreferenceUtils

internal object RetryThrottle {

    private lateinit var contextArgName: String
    private lateinit var statusArgName: String
    private lateinit var lastCheckKey: String

    init {
        initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
        if (reinit) {
            initStrings(false)
        }
        contextArgName = WidevineDeviceProps.decodeString("")
        statusArgName = WidevineDeviceProps.decodeString("")
        lastCheckKey = WidevineDeviceProps.decodeString("")
    }

    private fun isRetryableStatus(status: StatusCode): Boolean {
        // Three consecutive status codes, matched by their ordinals.
        return when (status.ordinal) {
            58,
            59,
            60,
                -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Example: a stored time of 1,000,000 and a current time of 1,500,000 give 1,500,000 <
     * 1,900,000, so the result is true. A missing value reads as 0 and yields false. A null
     * context returns false without writing anything.
     */
    private fun isWithinThrottleWindow(ctx: Context?): Boolean {
        ctx ?: return false
        val now = SystemClock.elapsedRealtime()
        val lastCheck = PreferenceUtils.getLong(ctx, lastCheckKey, 0L)
        PreferenceUtils.putLong(ctx, lastCheckKey, now)
        return lastCheck != 0L && now < lastCheck + throttleWindowMillis
    }

    val throttleWindowMillis: Long
        get() = DrmErrorReporter.retryIntervalMillis

    @JvmStatic
    fun clearThrottle(ctx: Context) {
        PreferenceUtils.remove(ctx, lastCheckKey)
    }

    /**
     * A non-qualifying status returns before the preference read, so it never updates the stored
     * time.
     */
    fun shouldThrottle(context: Context?, status: StatusCode): Boolean {
        if (!isRetryableStatus(status)) {
            return false
        }
        return isWithinThrottleWindow(context)
    }
}
