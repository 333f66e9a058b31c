/*
 * Carries a logout Status and an optional message; toString joins them using labels that the
 * companion decodes via LoginResult.xorDecode when the class is initialized.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status

data class LogoutResult(val status: Status, val message: String?) {
    override fun toString() = StringBuilder(toStringHead)
        .append(status).append(toStringSeparator)
        .append(message).append(')').toString()

    companion object {
        private lateinit var statusParamName: String
        private lateinit var toStringHead: String
        private lateinit var toStringSeparator: String
        init { initStrings(false) }

        /** Decodes the string constants of this class. */
        @JvmStatic
        fun initStrings(stable: Boolean) {
            // With true the labels are decoded twice: the nested call passes false, so recursion
            // stops after one level.
            if (stable) {
                initStrings(false)
            }
            toStringSeparator = LoginResult.xorDecode("")
            statusParamName = LoginResult.xorDecode("")
            toStringHead = LoginResult.xorDecode("")
        }
    }
}
