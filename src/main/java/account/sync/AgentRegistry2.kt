package account.sync

import com.netflix.mediaclient.service.Agent

/** Looks up the platform's agents by their class. */
interface AgentRegistry2 {
    fun getAgent(c: Class<*>): Agent?
}
