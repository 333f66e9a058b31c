package com.netflix.mediaclient.service.msl.volley

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

/** Waits for the user agent to be ready, then lets the request log out a user whose credentials were refused. */
class AchievementStateLookup(private val request: MSLVolleyRequest<*>) : AgentReadyListener {
    override fun onReady(agent: Agent) {
        request.logoutIfLoggedIn()
    }

    override fun onFailed() {}

    companion object {
        /** The request's hidden strings: nothing is decoded, the argument is returned unchanged. */
        @JvmStatic
        fun decode(value: String): String = value
    }
}
