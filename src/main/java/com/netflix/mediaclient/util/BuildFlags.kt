package com.netflix.mediaclient.util

import android.content.Context

/** Switches fixed when the SDK is built. */
object BuildFlags {
    /** This build changes profiles through the server's profile-switch mutation. */
    @JvmStatic
    fun useProfileSwitchWorkflow(context: Context): Boolean = true
}
