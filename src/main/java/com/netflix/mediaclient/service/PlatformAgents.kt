package com.netflix.mediaclient.service

import account.sync.SyncAgent
import app.backend.GameSessionAgent
import app.config.UserAgentManager
import app.diagnostics.EventScheduler
import app.diagnostics.PlatformImpl
import app.request.VolleyRequestAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import settings.ConfigHolder

/**
 * Creates the agents that the platform registers in its agent manager and starts: the log agent and
 * the request agent that the others use, then the user agent, the config agent, the game session
 * agent and the sync agent that the service registry looks up. None names a dependency, so the
 * platform starts them all at once and reports ready when each one is.
 */
object PlatformAgents {
    @JvmStatic
    fun create(clientContext: PlatformClientContext): List<Agent> {
        val configAgent = UserAgentManager(clientContext, emptyList(), Dispatchers.IO, Dispatchers.Default)
        return listOf(
            EventScheduler(clientContext, PlatformImpl(), emptyList()),
            VolleyRequestAgent(clientContext, emptyList<Any>(), ConfigHolder()),
            configAgent,
            // The config agent's own user agent, so both hand out the same user.
            configAgent.userStatus.value,
            GameSessionAgent(clientContext, emptyList()),
            SyncAgent(clientContext, emptyList())
        )
    }
}
