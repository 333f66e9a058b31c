package account.sync

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

/** Hears how each agent's init ended. */
interface AgentHost {
    fun onAgentStatus(agent: Agent, status: Status)
}
