package com.netflix.mediaclient.util

import android.content.Context
import android.os.Build

/** Device facts for diagnostics events: the device model and the network state. */
object b_2 {
    @JvmStatic
    fun a(context: Context): String = Build.MANUFACTURER + " " + Build.MODEL

    @JvmStatic
    fun f(context: Context): String = ConnectivityUtil.networkState(context)
}
