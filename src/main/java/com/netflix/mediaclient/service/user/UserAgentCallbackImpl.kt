/*
 * Mostly logs each user agent event; the exception is login completion, which picks a profile from
 * the owner's list and selects it. No handler inspects the status it receives, so profile
 * selection is attempted after any login outcome.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * @see UserAgentCallback
 *
 */
internal class UserAgentCallbackImpl(private val owner: UserAgentImpl) : UserAgentCallback {

    override fun onLoginComplete(status: Status, userId: String?, name: String?) {
        Log.info(logTag, loginCompleteMessage)
        // Picks the first non-kids profile, or falls back to the first profile of any kind and
        // warns. Example: [kids, adult] gives adult; [kids] gives kids with a warning; an empty
        // list gives null with a warning; a null list gives null with no warning.
        val activeProfile: UserProfile? = owner.allProfiles?.let { profiles ->
            profiles.firstOrNull { !it.isKidsProfile }
                ?: profiles.firstOrNull().also { Log.warn(logTag, noProfileMessage) }
        }
        // Passes a null GUID when no profile was found.
        owner.selectProfile(activeProfile?.profileGuid, null, null)
    }

    override fun onLogoutComplete(status: Status, message: String?) {
        Log.info(logTag, logoutCompleteMessage)
    }

    override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
        Log.info(logTag, profileChangeMessage)
    }

    /**
     * Not an override, unlike the other handlers.
     */
    fun onRefreshProfilesComplete(status: Status) {
        Log.info(logTag, refreshMessage)
    }
    companion object {
        private lateinit var noProfileMessage: String;
        private lateinit var loginCompleteMessage: String;
        private lateinit var logoutCompleteMessage: String;
        private lateinit var profileChangeMessage: String;
        private lateinit var refreshMessage: String;
        private lateinit var statusParamName: String;
        private lateinit var logTag: String;

        /**
         * Initializes strings. Called when the class is loaded.
         */
        private fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false);
            }
            noProfileMessage = vex("");
            loginCompleteMessage = vex("");
            logoutCompleteMessage = vex("");
            profileChangeMessage = vex("");
            refreshMessage = vex("");
            statusParamName = vex("");
            logTag = vex("");
        }

        /**
         * Runs when the companion object is initialized with the class, so the strings are set
         * before any handler logs with them.
         */
        init {
            initStrings(false);
        }
    }

}
