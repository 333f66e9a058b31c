package account.sync

import com.netflix.mediaclient.service.Agent

/**
 * The platform's agent graph. [agentMap] holds the agents the platform starts and waits for;
 * [agentList] the agents without dependencies that are started only when init fails; [agentsByName]
 * both. [dependentsByName] lists, under each agent's name, the agents that wait for it.
 */
class AgentRegistry(agents: List<Agent>, otherAgents: List<Agent>) {
    val agentMap: Map<String, Agent> = agents.associateBy { agentKey(it) }
    val agentList: List<Agent> = otherAgents
    val agentsByName: Map<String, Agent> = agentMap + otherAgents.associateBy { agentKey(it) }
    val dependentsByName = HashMap<String, MutableList<Agent>>()
    val resolved = HashSet<String>()

    /** Records that the agent named [agentName] waits for [dependency]. */
    fun register(agentName: String, dependency: Agent) {
        val dependent = agentsByName[agentName] ?: return
        val dependents = dependentsByName.getOrPut(agentKey(dependency)) { ArrayList() }
        if (dependent !in dependents) dependents.add(dependent)
    }
}

/**
 * The key an agent is kept under: its class name. Its name is one of the hidden strings, which are not
 * decoded, so names read the same or as their hidden form and would collapse the agents. An agent's
 * dependencies name the agents it waits for by this key.
 */
fun agentKey(agent: Agent): String = agent.javaClass.name
