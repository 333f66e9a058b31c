package com.netflix.mediaclient.util

import com.netflix.cl.Logger

/** Hands the events recorded so far to the logger's sender, as on a logout. */
object z_2 {
    @JvmStatic
    fun a() {
        Logger.flush()
    }
}
