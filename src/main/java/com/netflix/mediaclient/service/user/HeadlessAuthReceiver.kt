/*
 * Handles broadcasts that log a user in or out without UI, doing the work in a coroutine launched
 * in the owning UserAgentImpl's scope on the IO dispatcher. onReceive first gets the shared
 * NetflixPlatform for the app context and waits for its status. Only when that status is a success
 * does it act on the intent action: a client logout done while holding the owner's monitor, or
 * loginUser with credentials read from intent extras. Both paths report through a new
 * UserAgentCallbackImpl. Action names, extra keys and log texts are companion strings assigned
 * when the class is loaded.
 */
package com.netflix.mediaclient.service.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import account.sync.PlatformStatusAwaiter

/**
 * A debug receiver that logs a user in or out without UI when a matching broadcast arrives.
 *
 */
internal class HeadlessAuthReceiver(private val owner: UserAgentImpl) : BroadcastReceiver() {

    /**
     * Returns as soon as the coroutine is launched, so the broadcast is finished before the login
     * or logout completes.
     */
    override fun onReceive(context: Context, intent: Intent) {
        owner.launch(Dispatchers.IO) {
            val netflixPlatform: NetflixPlatform =
                NetflixPlatformProvider.getOrCreateNetflixPlatform(GameAppContext.getInstance(context))
            // Only act once the platform reports a successful status
            if (PlatformStatusAwaiter.awaitStatus(netflixPlatform).isSuccess()) {
                val userCallback = UserAgentCallbackImpl(owner)

                when (intent.action) {
                    // Holding the owner's lock keeps this logout from overlapping any other code
                    // that synchronizes on the same UserAgentImpl.
                    logoutActionName -> synchronized(owner) {
                        owner.performClientLogout(UserAgent.LogoutReason.HEADLESS, userCallback)
                    }
                    // Precondition: both the token and the password extras must be present, or !!
                    // throws NullPointerException. An action that matches neither name does
                    // nothing.
                    loginActionName -> owner.loginUser(
                        LoginParams(
                            intent.getStringExtra(tokenExtraKey)!!,
                            intent.getStringExtra(passwordExtraKey)!!,
                            null,
                            null,
                            false,
                            0,
                            null,
                            null,
                            LoginMethod.HEADLESS
                        ), userCallback
                    )
                }
            } else {
                // Reached when the awaited platform status is not a success; no login or logout is
                // attempted.
                Log.warn(logTag, headlessFailMessage)
            }
        }
    }

    companion object {
        private lateinit var contextParamName: String
        private lateinit var intentParamName: String
        private lateinit var logoutActionName: String
        private lateinit var loginActionName: String
        private lateinit var tokenExtraKey: String
        private lateinit var passwordExtraKey: String
        private lateinit var contextCheckMessage: String
        private lateinit var headlessFailMessage: String
        private lateinit var illegalStateMessage: String
        private lateinit var logTag: String

        /**
         * Initializes strings. Called when the class is loaded.
         */
        private fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false);
            }
            tokenExtraKey = vex("");
            contextCheckMessage = vex("");
            headlessFailMessage = vex("");
            illegalStateMessage = vex("");
            logoutActionName = vex("");
            loginActionName = vex("");
            passwordExtraKey = vex("");
            logTag = vex("");
            intentParamName = vex("");
            contextParamName = vex("");
        }

        /**
         * Runs when the companion object is initialized, which happens with the class, so the
         * strings are set before onReceive reads them.
         */
        init {
            initStrings(false);
        }
    }
}
