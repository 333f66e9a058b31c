/*
 * Bundles a Status, the full profile list and the nullable current profile, and toString prints
 * them in that order. Its labels come from LoginResult.xorDecode, so if this class is the first
 * caller in the process, initializing it also builds the shared key table.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

data class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?
) {
    /**
     * Output order is head, status, status label, list, list label, current profile, then a
     * closing parenthesis.
     */
    override fun toString() = StringBuilder(toStringHead)
        .append(status).append(toStringStatusLabel)
        .append(profileList).append(toStringProfileListLabel)
        .append(currentProfile).append(')').toString()

    companion object {
        private lateinit var profileListParamName: String
        private lateinit var statusParamName: String
        private lateinit var toStringHead: String
        private lateinit var toStringProfileListLabel: String
        private lateinit var toStringStatusLabel: String
        init { initStrings(false) }

        /** Decodes the string constants of this class. */
        @JvmStatic
        fun initStrings(stable: Boolean) {
            if (stable) {
                initStrings(false)
            }
            toStringProfileListLabel = LoginResult.xorDecode("")
            toStringStatusLabel = LoginResult.xorDecode("")
            profileListParamName = LoginResult.xorDecode("")
            statusParamName = LoginResult.xorDecode("")
            toStringHead = LoginResult.xorDecode("")
        }
    }
}
