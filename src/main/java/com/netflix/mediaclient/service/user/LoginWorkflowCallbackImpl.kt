/*
 * Receives the result of a password login, logs it, and posts the status with the current profile
 * to the caller's optional callback through the owner's main handler. The callback is posted after
 * every outcome, success or failure. Listeners are notified through the same handler only when the
 * login succeeded and a current profile exists. A successful login with no current profile
 * therefore reaches the callback but not the listeners.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * A callback for the <code>LoginWorkflow</code> that posts back to
 * an <code>com.netflix.mediaclient.service.user.UserAgentCallback</code> and notifies listeners of state change.
 *
 */
internal class LoginWorkflowCallbackImpl(private val owner: UserAgentImpl, private val callback: UserAgentCallback?) :
    LoginWorkflowCallback {

    override fun onPasswordLoginComplete(status: Status) {
        Log.info(logTag, loginResultPrefix + status)
        postTo(owner.mainHandler, status, owner.userProfileManager.currentProfile, callback)
        // The profile is read again here rather than reused from the line above, so the check sees
        // its value at this moment.
        if (status.isSuccess() && owner.userProfileManager.currentProfile != null) {
            notify(owner.mainHandler, owner.listeners)
        }
    }

    companion object {
        private lateinit var loginResultPrefix: String
        private lateinit var statusParamName: String
        private lateinit var logTag: String

        /**
         * Initializes strings. Called when the class is loaded.
         */
        private fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false);
            }
            loginResultPrefix = vex("");
            statusParamName = vex("");
            logTag = vex("");
        }

        init {
            initStrings(false);
        }
    }
}
