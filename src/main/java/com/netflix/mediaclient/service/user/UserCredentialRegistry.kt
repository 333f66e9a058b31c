package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.util.PreferenceUtils
import encoding.CryptoContext

/**
 * The signed-in user's message-security credentials, kept in the SDK's preferences: the guid of the
 * profile in use and the user id token the server handed out at sign-in. Requests carry credentials
 * only while a token is held.
 */
class UserCredentialRegistry(val context: Context) : MSLUserCredentialRegistry {
    var profileGuid: String? = PreferenceUtils.getString(context, PROFILE_GUID_KEY, null)
        private set
    var userIdToken: String? = PreferenceUtils.getString(context, USER_ID_TOKEN_KEY, null)
        private set

    fun setProfileGuid(guid: String?) {
        profileGuid = guid
        store(PROFILE_GUID_KEY, guid)
    }

    fun setUserIdToken(token: String?) {
        userIdToken = token
        store(USER_ID_TOKEN_KEY, token)
    }

    fun clear() {
        setUserIdToken(null)
        setProfileGuid(null)
    }

    override fun getUserId(): String? = profileGuid

    override fun getCryptoContext(): CryptoContext? = if (userIdToken == null) null else CryptoContext()

    private fun store(key: String, value: String?) {
        if (value == null) PreferenceUtils.remove(context, key) else PreferenceUtils.putString(context, key, value)
    }

    private companion object {
        const val PROFILE_GUID_KEY = "nf_user_profile_guid"
        const val USER_ID_TOKEN_KEY = "nf_user_id_token"
    }
}
