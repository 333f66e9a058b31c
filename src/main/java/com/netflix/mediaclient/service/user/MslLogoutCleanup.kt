package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log

/** Drops the signed-out user's message-security credentials: the user id token and the profile in use. */
class MslLogoutCleanup(userIdToken: String?, serviceTokens: Collection<*>?, registry: UserCredentialRegistry) {
    init {
        Log.d(TAG, "dropping the user's credentials (token held: ${userIdToken != null}, service tokens: ${serviceTokens?.size ?: 0})")
        registry.clear()
    }

    private companion object {
        const val TAG = "nf_MslLogoutCleanup"
    }
}
