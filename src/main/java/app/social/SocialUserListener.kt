/*
 * Handles user status callbacks for a SocialAgent, and three of the callbacks do nothing. On
 * logout it stops the social session's echo work, taking one of two paths chosen by
 * EchoManager.LOCAL_ECHO. One path drops the poll task from the main thread handler. The other
 * cancels the session job and unregisters pending flows key by key. On a successful profile change
 * it resets the owner's start state and restarts the web view session on the IO dispatcher.
 */
package app.social

import app.flow.FlowAgent
import app.subscription.FlowSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.MainThreadUtils
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialUserListener(
    private val owner: SocialAgent,
    private val agent: UserAgent,
) : UserStatusListener {
    override fun a()                               {}
    override fun b()                               {}
    override fun b(success: Boolean)               {}

    override fun a(logoutReason: UserAgent.LogoutReason) {
        val echo = owner.socialSession
        if (EchoManager.LOCAL_ECHO) {
            Log.a(UnityPlayerActivity.adjustValue("0016321201020E041E3D050F120D130E1506071F03290F0F0309171C"), "cancelEchoMessage")
            MainThreadUtils.handler.removeCallbacks(echo.pollTask)
        } else {
            echo.job?.cancel()
            // With the reference cleared, a later logout finds no job and the safe call skips the
            // cancel.
            echo.job = null
            // Looked up by its class: the agent's hidden name reads unchanged (see agentKey)
            val uagent     = NetflixPlatformProvider.getNetflixPlatform()?.agentManager
                ?.getAgent(FlowAgent::class.java)
            val flowSource = uagent as FlowSource
            for (key in echo.keys) {
                // Only keys with a pending value are cleaned. The slot is then set to null, so a
                // repeated logout skips those keys.
                if (echo.pending[key] != null) {
                    val dispatcher = (flowSource as FlowAgent).dispatcher
                    // Drop every registered flow that belongs to this key
                    synchronized(dispatcher) {
                        val iterator = dispatcher.pendingRequests.values.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            // Matching is by the key holder's name, so every request registered
                            // under this key is unregistered, not only the first.
                            if (next.keyHolder.name == key) {
                                dispatcher.unregister(next.keyHolder)
                            }
                        }
                    }
                    echo.pending[key] = null
                }
            }
        }
    }

    override fun a(success: Boolean) {
        if (success) {
            // A fresh scope is made on each call, so the launched work is not tied to any caller's
            // lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                val echo = owner.socialSession
                val logTag = owner.logTag
                echo.setUsername(logTag)
                Log.a(UnityPlayerActivity.adjustValue("0016321201020E041E3B192C060B0F132C1F1E1C"), "profile changed setup social webview")
                // These resets happen before startWebViewSession, so it sees the owner as not
                // started and retryLimit set back to 2.
                owner.started        = false
                owner.retryLimit     = 2
                owner.startWebViewSession(agent)
            }
        }
    }
}
