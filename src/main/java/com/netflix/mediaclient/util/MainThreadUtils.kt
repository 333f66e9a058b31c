package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/** The handler of the main thread, for work that must run there. */
object MainThreadUtils {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val handler: Handler get() = mainHandler
}
