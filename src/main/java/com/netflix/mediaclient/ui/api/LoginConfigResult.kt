/*
 * Pairs a Status with optional login configuration data, and toString prints both between labels
 * that the companion decodes through LoginResult.xorDecode.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import app.ngp.graphql.LoginConfigurationData as Data

data class LoginConfigResult(val status: Status, val response: Data?) {
    override fun toString() = StringBuilder(toStringHead)
        .append(status).append(toStringSeparator)
        .append(response).append(')').toString()

    companion object {
        private lateinit var statusParamName: String
        private lateinit var toStringHead: String
        private lateinit var toStringSeparator: String
        init { initStrings(false) }

        /** Decodes the string constants of this class. */
        @JvmStatic
        fun initStrings(stable: Boolean) {
            // Passing true first runs the decode with false and then assigns the same labels
            // again; the nested call cannot recurse further.
            if (stable) {
                initStrings(false)
            }
            toStringHead = LoginResult.xorDecode("")
            toStringSeparator = LoginResult.xorDecode("")
            statusParamName = LoginResult.xorDecode("")
        }
    }
}
