package com.netflix.mediaclient.service.user

import account.sync.AgentRegistry2
import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** Keeps the logged-in user's id in the SDK's preferences. */
class UserCredentialStore(val context: Context, val registry: AgentRegistry2) {
    var userId: String? = PreferenceUtils.getString(context, USER_ID_KEY, null)
        private set

    fun updateUserId(id: String?) {
        userId = id
        if (id == null) PreferenceUtils.remove(context, USER_ID_KEY) else PreferenceUtils.putString(context, USER_ID_KEY, id)
    }

    companion object {
        private const val USER_ID_KEY = "nf_user_id"

        /** Holds the user agent's hidden strings; it decodes nothing and gives each one back as it is. */
        @JvmStatic
        fun vex(value: String): String = value
    }
}
