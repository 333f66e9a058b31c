package com.netflix.mediaclient.service.user

import android.os.Handler
import app.lifecycle2.NullMessageStatusError
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.AccountFetcher2
import profile.ProfileValidator
import tokens.SsoTokenCache

/**
 * Signs in with the SSO token that another game on the device stored in the shared store: the
 * server's SSO login mutation decides. No token means the login screen is needed.
 */
class SsoLoginWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val profileValidator: ProfileValidator,
    private val sharedStore: NgpStoreApi,
    private val ssoTokenCache: SsoTokenCache
) {
    suspend fun run(): Status {
        val token = readSsoToken()
        if (token.isNullOrEmpty()) return NullMessageStatusError(StatusCode.SSO_TOKEN_NOT_FOUND)
        ssoTokenCache.put(token)
        val result = withContext(Dispatchers.IO) {
            AccountFetcher2(token, Locale.getDefault().toLanguageTag(), userAgent.getGraphQLRepository()) { errors ->
                Logger.logEvent(errors)
            }.fetchAccount()
        }
        val account = result.accountData
        if (account == null) {
            Log.w(TAG, "SSO login failed: ${result.status}")
            ssoTokenCache.clear()
            return result.status
        }
        withContext(Dispatchers.Main) { userAgent.onSignedIn(account) }
        return NullMessageStatusError(StatusCode.OK)
    }

    private suspend fun readSsoToken(): String? = suspendCoroutine { continuation ->
        sharedStore.readSsoStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob> {
            override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean = !blob?.ssoToken.isNullOrEmpty()

            override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
                continuation.resume(blob?.ssoToken)
            }
        })
    }

    private companion object {
        const val TAG = "nf_SsoLoginWorkflow"
    }
}
