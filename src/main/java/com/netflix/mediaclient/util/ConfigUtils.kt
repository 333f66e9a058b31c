package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent

/** Tells the game's own process that the SDK settings were fetched and stored anew. */
object ConfigUtils {
    const val ACTION_CONFIG_UPDATED = "com.netflix.mediaclient.intent.action.CONFIG_UPDATED"

    @JvmStatic
    fun onConfigUpdated(context: Context) {
        context.sendBroadcast(Intent(ACTION_CONFIG_UPDATED).setPackage(context.packageName))
    }
}
