package com.netflix.mediaclient.util

import android.os.Looper

/** Guards code that must run on the main thread. */
object MainThreadGuard {
    @JvmStatic
    fun check() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
