package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import kotlinx.coroutines.launch

/**
 * Follows a sign-out made in another game on the device: when the shared logout store shows a newer
 * sign-out, this app signs out too.
 */
class LogoutHandler(private val userAgent: UserAgentImpl) {
    fun execute() {
        userAgent.launch {
            if (userAgent.performSharedLogoutCheck()) {
                Log.i(TAG, "signed out in another game: signing out here")
                userAgent.requestSharedLogout()
            }
        }
    }

    private companion object {
        const val TAG = "nf_LogoutHandler"
    }
}
