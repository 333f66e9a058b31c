/*
 * Replays the agent's parked MSL requests through enqueueRequest once the awaited agent reports
 * ready, and drops them all if it fails.
 */
package app.request

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

class PendingRequestListener(
    private val agent: VolleyRequestAgent
) : AgentReadyListener {
    override fun onReady(agent: Agent) {
        this.agent.pendingRequests.forEach { request ->
            this.agent.enqueueRequest(request)
        }
    }

    override fun onFailed() {
        synchronized(agent.pendingRequests) {
            agent.pendingRequests.clear()
        }
    }
}
