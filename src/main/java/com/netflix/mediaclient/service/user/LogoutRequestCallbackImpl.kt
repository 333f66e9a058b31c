/*
 * Completes a client logout request. It clears the owner's in-progress flag, logs whether the
 * request succeeded, runs the owner's logout handling with the stored reason, and then informs the
 * optional caller callback. The success and failure branches differ only in what they log, so
 * owner.onLogout runs on both.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import logout.LogoutRequestCallback
import app.lifecycle2.NullMessageStatusError

/**
 * An implementation of <code>LogoutRequestCallback</code> for handling client logout requests.
 *
 */
internal class LogoutRequestCallbackImpl(private val owner: UserAgentImpl, private val logoutReason: UserAgent.LogoutReason, private val callback: UserAgentCallback?) : LogoutRequestCallback {

    override fun onLogoutRequestDone(message: String?, res: Status) {
        // Cleared before anything else runs, so the flag is already false while onLogout and the
        // callback execute.
        owner.logoutInProgress.set(false)
        if (res.isSuccess()) {
            Log.info(logTag, logoutSuccessMessage)
        } else {
            Log.warn(logTag, logoutFailMessage)
        }
        owner.onLogout(logoutReason)
        // The callback gets NullMessageStatusError.DEFAULT and a null message whatever res was.
        callback?.onLogoutComplete(NullMessageStatusError.DEFAULT, null)

    }

    companion object {
        private lateinit var statusParamName: String
        private lateinit var logoutFailMessage: String
        private lateinit var logoutSuccessMessage: String
        private lateinit var logTag: String
        private lateinit var nonNullMessage: String

        /**
         * Initializes strings. Called when the class is loaded.
         */
        private fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false);
            }
            statusParamName = vex("");
            logoutFailMessage = vex("");
            logoutSuccessMessage = vex("");
            logTag = vex("");
            nonNullMessage = vex("");
        }

        init {
            initStrings(false);
        }
    }
}
