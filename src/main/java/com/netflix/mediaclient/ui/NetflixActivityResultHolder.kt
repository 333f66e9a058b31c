/*
 * Turns a launched activity's result into a suspending call. waitForNetflixActivityResult stores a
 * callback under the session key in a shared map and only then runs activitySetup, so a result
 * reported during setup still finds it. notifyResult later removes that callback and runs it,
 * which logs the elapsed time and resumes the waiting coroutine.
 */
package com.netflix.mediaclient.ui

import android.os.SystemClock
import com.netflix.mediaclient.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *
 * Holds the callbacks waiting for the results of launched activities, keyed by activity session key.
 */
object NetflixActivityResultHolder {
fun notifyResult(netflixActivitySessionKey: String, result: NetflixActivityResult) {
        // Removing before invoking means each callback runs at most once, and an unknown or
        // repeated key does nothing.
        val callback: Function1<NetflixActivityResult, Unit>? =
            netflixActivityResultCallbacks.remove(netflixActivitySessionKey)
        if (callback != null) {
            callback.invoke(result)
        }

    }

    suspend fun waitForNetflixActivityResult(
        netflixActivitySessionKey: String?,
        activitySetup: Function1<String?, Unit>
    ): NetflixActivityResult {
        return suspendCancellableCoroutine { continuation ->
            val message: String =
                AccessibilityUtils.decodeString("") + netflixActivitySessionKey
            Log.debug(AccessibilityUtils.decodeString(""), message)
            val startTime: Long = SystemClock.elapsedRealtime()
            // A second wait with the same key replaces the stored callback. Elapsed time uses
            // elapsedRealtime, so a start at 1000 ms and a result at 1250 ms logs 250.
            netflixActivityResultCallbacks[netflixActivitySessionKey] = { result ->
                val reason = result
                val elapsedTime: Long = SystemClock.elapsedRealtime() - startTime
                val elapsedTimeString: String = elapsedTime.toString()
                val resultMessage: String =
                    messagePrefix + netflixActivitySessionKey + elapsedLabel + elapsedTimeString + messageSuffix
                Log.debug(logTag, resultMessage)
                continuation.resume(reason)
            }
            activitySetup.invoke(netflixActivitySessionKey)
        }
    }

    /**
     * Each entry lives from registration until notifyResult removes it, and keys may be null.
     */
    private val netflixActivityResultCallbacks: LinkedHashMap<String?, Function1<NetflixActivityResult, Unit>> =
        LinkedHashMap()

        private lateinit var logTag: String
        private lateinit var resultParamName: String
        private lateinit var messagePrefix: String
        private lateinit var elapsedLabel: String
        private lateinit var messageSuffix: String

@JvmStatic
fun initStrings(repeat: Boolean) {
        if (repeat) {
            initStrings(false)
        }
            logTag = AccessibilityUtils.decodeString("")
            resultParamName = AccessibilityUtils.decodeString("")
            messagePrefix = AccessibilityUtils.decodeString("")
            elapsedLabel = AccessibilityUtils.decodeString("")
            messageSuffix = AccessibilityUtils.decodeString("")
        }

        init {
            initStrings(false)
        }
}
