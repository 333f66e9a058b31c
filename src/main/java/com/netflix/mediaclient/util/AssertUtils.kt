package com.netflix.mediaclient.util

/** Argument checks. */
object AssertUtils {
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        requireNotNull(value) { message }
    }
}
