/*
 * Reports the outcome of choosing a profile: a Status, the chosen profile if any, and an optional
 * localized message that is null when omitted. toString prints the three in that order between
 * labels that LoginResult.xorDecode decodes when the class is initialized.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

data class SelectProfileResult(val status: Status, val profile: UserProfile?, val localizedMessage: String? = null) {
    override fun toString() = StringBuilder(toStringHead)
        .append(status).append(toStringStatusLabel)
        .append(profile).append(toStringProfileLabel)
        .append(localizedMessage).append(')').toString()

    companion object {
        private lateinit var statusParamName: String
        private lateinit var toStringHead: String
        private lateinit var toStringProfileLabel: String
        private lateinit var toStringStatusLabel: String
        init { initStrings(false) }

        /** Decodes the string constants of this class. */
        @JvmStatic
        fun initStrings(stable: Boolean) {
            // With true the labels are decoded twice; the nested call passes false, so recursion
            // stops at one level.
            if (stable) {
                initStrings(false)
            }
            toStringProfileLabel = LoginResult.xorDecode("")
            toStringStatusLabel = LoginResult.xorDecode("")
            statusParamName = LoginResult.xorDecode("")
            toStringHead = LoginResult.xorDecode("")
        }
    }
}
