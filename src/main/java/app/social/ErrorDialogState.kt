package app.social

import app.social.webbridge.WebBridgeReadyListener
import com.netflix.mediaclient.Log

/** Watches the social web bridge for the social agent: once the bridge is ready, the agent's web-view session starts. */
class ErrorDialogState(private val agent: SocialAgent) : WebBridgeReadyListener {
    fun onReady() {
        val userAgent = agent.userAgent ?: return
        if (agent.isSocialEnabled && userAgent.isCurrentProfileActivated) agent.startWebViewSession(userAgent)
    }

    override fun onWebBridgeReady() = onReady()

    override fun onUnrecoverableError() {
        Log.e(agent.logTag, "social web bridge failed")
    }
}
