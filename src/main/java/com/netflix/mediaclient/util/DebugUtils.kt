package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo

/** Tells whether the game is a debuggable build. */
object DebugUtils {
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
