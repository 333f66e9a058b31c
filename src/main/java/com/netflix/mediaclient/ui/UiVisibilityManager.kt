package com.netflix.mediaclient.ui

import java.util.concurrent.atomic.AtomicInteger

/** Counts the SDK's screens that are alive; the SDK's UI is visible while the count is above zero. */
object UiVisibilityManager {
    private val activityCounter = AtomicInteger()

    val isUiVisible: Boolean
        get() = activityCounter.get() > 0

    fun incrementActivityCounter() {
        activityCounter.incrementAndGet()
    }

    fun decrementActivityCounter() {
        activityCounter.updateAndGet { if (it > 0) it - 1 else 0 }
    }
}
