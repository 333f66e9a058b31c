package account.sync

import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

/** Tells the host how this agent's init ended. */
fun AgentBase.notifyHost(host: AgentHost, status: Status) {
    host.onAgentStatus(this, status)
}

fun deliverReady(listener: AgentReadyListener, agent: Agent) {
    listener.onReady(agent)
}

/** The agent has a status, but not a ready one. */
fun deliverReady(listener: AgentReadyListener) {
    listener.onFailed()
}

/** Parks the listener until the agent's status arrives; delivers at once if it arrived meanwhile. */
fun awaitReadyAndDeliver(agent: AgentBase, listener: AgentReadyListener) {
    synchronized(agent.pendingListeners) {
        if (!agent.isReady && !agent.isStatusOk) {
            agent.pendingListeners.add(listener)
            return
        }
    }
    if (agent.isReady) deliverReady(listener, agent) else deliverReady(listener)
}

/** Runs the agent's init; an init that throws ends it with a failed status. */
fun runStartup(agent: AgentBase) {
    agent.startTimeMillis = System.currentTimeMillis()
    try {
        agent.initialize()
    } catch (e: Exception) {
        android.util.Log.w("AgentBase", agent.javaClass.name, e)
        agent.onStatusChanged(DeviceIdStatuses.INIT_FAILED)
    }
}
