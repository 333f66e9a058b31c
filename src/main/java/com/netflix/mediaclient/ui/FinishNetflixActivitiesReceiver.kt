/*
 * Finishes the activity it was built with when a broadcast carries the expected action.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log

/**
 *
 * A broadcast receiver to listen for intents to finish activity.
 *
 */
class FinishNetflixActivitiesReceiver(val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        if (action != null && action == AccessibilityUtils.decodeString("")) {
            this.activity.finish()
        } else {
            // Any other or missing action is logged as an error with the action text appended, and
            // the activity stays open.
            val msg = AccessibilityUtils.decodeString("") + intent.action
            Log.error(AccessibilityUtils.decodeString(""), msg)
        }

    }
    companion object {
        const val TAG = ""
        const val ACTION_FINISH_ACTIVITY = ""
    }
}
