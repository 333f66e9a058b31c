package account.sync

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

/** The steps that an agent's start and its ready listeners run on the agent's coroutines. */
internal fun runStartup(agent: AgentBase) {
    agent.startTimeMillis = System.currentTimeMillis()
    agent.initialize()
}

/** Tells the platform's host how this agent's init ended. */
internal fun AgentBase.notifyHost(host: AgentHost, status: Status) {
    host.onAgentStatus(this, status)
}

/** Hands a ready agent to the listener. */
internal fun deliverReady(listener: AgentReadyListener, agent: Agent) {
    listener.onReady(agent)
}

/** Tells the listener that the agent it waits for failed. */
internal fun deliverReady(listener: AgentReadyListener) {
    listener.onFailed()
}

/** Keeps the listener until the agent's status changes; delivers at once if it is ready by now. */
internal fun awaitReadyAndDeliver(agent: AgentBase, listener: AgentReadyListener) {
    synchronized(agent.pendingListeners) {
        if (!agent.isReady) {
            agent.pendingListeners.add(listener)
            return
        }
    }
    deliverReady(listener, agent)
}

/** The sync agent's start: runs its startup sync, which reports the agent's status. */
internal suspend fun startupSync(agent: SyncAgent) {
    StartupSyncTask(agent).run()
}
