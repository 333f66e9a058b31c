package com.netflix.mediaclient.util

/** Checks the caller's thread: agent state is touched on the main thread only. */
object Checks {
    @JvmStatic
    fun verify() = MainThreadGuard.check()
}
