package com.netflix.mediaclient.service.user

import app.diagnostics.ILogAgent
import app.lifecycle2.NullMessageStatusError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import profile.ProfileValidator

/**
 * Makes one of the signed-in account's profiles the current one, from the profiles the account
 * already listed, and tells the callback and the user status listeners.
 */
open class ProfileSelectionWorkflow(
    val userAgent: UserAgentImpl,
    val profileValidator: ProfileValidator,
    val eventAgent: ILogAgent
) {
    open fun selectProfile(profileGuid: String?, pin: String?, callback: UserAgentCallback?) {
        val profile = userAgent.userProfileManager.profiles?.firstOrNull { it.profileGuid == profileGuid }
        if (!profileValidator.isValid(profileGuid) || profile == null) {
            Log.w(TAG, "no profile $profileGuid to select")
            complete(NullMessageStatusError(StatusCode.NOT_FOUND), profileGuid, null, callback)
            return
        }
        activate(profileGuid!!, callback)
    }

    /** Makes the listed profile current, as selected by the player, and reports it. */
    fun activate(profileGuid: String, callback: UserAgentCallback?) {
        val manager = userAgent.userProfileManager
        manager.credentialRegistry.setProfileGuid(profileGuid)
        manager.activateProfile(profileGuid, ProfileSelectionMode.SELECTED)
        val status = NullMessageStatusError(if (manager.currentProfile != null) StatusCode.OK else StatusCode.NOT_FOUND)
        complete(status, profileGuid, manager.currentProfile?.profileName, callback)
        if (status.isSucceeded()) notify(userAgent.mainHandler, userAgent.listeners)
    }

    fun complete(status: Status, profileGuid: String?, name: String?, callback: UserAgentCallback?, message: String? = null) {
        if (callback != null) userAgent.mainHandler.post { callback.onProfileChangeComplete(status, profileGuid, name, message) }
    }

    private companion object {
        const val TAG = "nf_ProfileSelection"
    }
}
