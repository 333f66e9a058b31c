package com.netflix.mediaclient.service.user

import android.content.Context
import account.sync.AgentRegistry2

/** The guid of the account user whose profiles are in use (empty when nobody is signed in), and the profile a switch grant named. */
class ProfileSession(val context: Context, val registry: AgentRegistry2) {
    var guid: String = ""
        private set

    var profileId: String? = null
        private set

    fun setProfileId(profileId: String?) {
        this.profileId = profileId
    }

    fun setUserGuid(userGuid: String?) {
        guid = userGuid ?: ""
    }
}
