package com.netflix.mediaclient.service.user

import android.content.Context
import app.ngp.graphql.LoginConfigurationData
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import login.LoginCallback
import login.LoginConfigFetcher
import profile.ProfileValidator

/**
 * Keeps the login configuration that the server last sent and hands it to the callbacks waiting for
 * it. Fetching starts once the startup found no usable profile; a configuration older than a day is
 * handed out and fetched again.
 */
class LoginConfigRepository(val context: Context, val profileValidator: ProfileValidator) : LoginCallback {
    val lock = Any()
    val pendingCallbacks = ArrayList<UserAgent.NgpLoginConfigCallback>()
    @Volatile
    var fetchEnabled = false
    @Volatile
    var refreshPending = false
    private var cached: LoginConfigurationData? = null
    private var fetchedAt = 0L
    private var fetching = false

    fun getCachedData(): LoginConfigurationData? = synchronized(lock) {
        if (cached != null && System.currentTimeMillis() - fetchedAt > MAX_AGE_MS) refreshPending = true
        cached
    }

    fun fetch() {
        synchronized(lock) {
            if (fetching) return
            fetching = true
        }
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.getAgentManager()?.getAgent(UserAgent::class.java) as UserAgent?
        if (userAgent == null) {
            synchronized(lock) { fetching = false }
            return
        }
        LoginConfigFetcher(context, userAgent.graphQLRepository, this).startFetch()
    }

    override fun onLoginConfigLoaded(response: LoginConfigurationData) {
        val waiting = synchronized(lock) {
            cached = response
            fetchedAt = System.currentTimeMillis()
            fetching = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        waiting.forEach { it.onLoginConfigSuccess(response) }
    }

    override fun onLoginFailed(res: Status) {
        val waiting = synchronized(lock) {
            fetching = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        waiting.forEach { it.onLoginConfigFail(res) }
    }

    private companion object {
        const val MAX_AGE_MS = 24 * 60 * 60 * 1000L
    }
}
