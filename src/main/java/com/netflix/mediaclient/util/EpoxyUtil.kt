package com.netflix.mediaclient.util

/** How the SDK's Epoxy controllers build and diff their models. */
object EpoxyUtil {
    /** Models are built and diffed on the main thread, so a bound list is on screen right after setData. */
    @JvmStatic
    fun useMainThreadHandler(): Boolean = true
}
