package account.sync

import app.lifecycle2.DeviceIdStatuses
import app.strings.StringDecoder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.util.Checks

/**
 * Handles the init result of an agent.
 *
 * On an error, every agent whose init was not called yet is started and the error is reported to
 * the platform together with the agent. Otherwise the agents that depend on this one are started
 * once all of their dependencies are resolved; when the agent has no dependents, the platform is
 * told that init completed as soon as every agent is ready.
 */
class AgentStatusHandler(private val platform: NetflixPlatformImpl) : AgentHost {
  override fun onAgentStatus(
    agent: Agent,
    status: Status
  ) {
    Checks.verify()
    val platform = this.platform
    if (status.isError()) {
      Log.c(logTag, successPrefix + agent.agentName + statusSeparator + status.getStatusCode())
      // Call init on all agents that are not initialized yet and they are in the list
      val agentGraph = platform.agentGraph
      val agents = agentGraph.agentList
      for (agent in agents) {
        if (!agent.isInitCalled) {
          (agent as AgentBase).start2(this)
        } else {
          Log.f(logTag, waitingAgentPrefix + agent.agentName + initSuffix)
        }
      }

      agent.agentName
      platform.onInitialized(status, agent)
      return
    }
    Log.a(logTag, noStatusPrefix + agent.agentName)
    val agentGraph = this.platform.agentGraph
    val agentName = agentKey(agent)
    val dependents: List<Agent>
    val list: List<Agent>?
    if (agentName == null) {
      dependents = emptyList<Agent>()
    } else {
      list = agentGraph.dependentsByName.get(agentName) as List<Agent>?
      dependents = list ?: emptyList()
    }
    if (dependents.isEmpty()) {
      // No dependents: report completion only once every agent is ready.
      Log.a(logTag, noDependentsPrefix + agent.agentName + noDependentsSuffix)
      val platformImpl = this.platform
      val graph = platformImpl.agentGraph
      for (agent in graph.agentMap.values) {
        if (!agent.isReady) {
          return
        }
      }

      val elapsed: Long = System.currentTimeMillis() - platformImpl.startTime
      Log.a(logTag, allReadyPrefix + elapsed + allReadySuffix)
      platformImpl.onInitialized(DeviceIdStatuses.OK, null)
      return
    }
    Log.a(
      logTag, dependentsPrefix + agent.agentName + dependentsCountSuffix + dependents.size +
        dependentsEnd
    )
    for (dependent in dependents) {
      if (dependent.addDependencyResolved(agentKey(agent))) {
        Log.a(logTag, dependencyResolvedPrefix + dependent.agentName)
        (dependent as AgentBase).start2(this)
      }
    }
  }

  companion object {
    private lateinit var resultNameCheck: String

    private lateinit var nullAgentMessage: String

    private lateinit var statusParamName: String

    private lateinit var initSuffix: String

    private lateinit var dependentsEnd: String

    private lateinit var successPrefix: String

    private lateinit var noStatusPrefix: String

    private lateinit var agentListName: String

    private lateinit var allReadyPrefix: String

    private lateinit var noDependentsSuffix: String

    private lateinit var waitingAgentPrefix: String

    private lateinit var statusSeparator: String

    private lateinit var dependentsMessage: String

    private lateinit var agentParamName: String

    private lateinit var noDependentsPrefix: String

    private lateinit var logTag: String

    private lateinit var uninitializedName: String

    private lateinit var dependentsCountSuffix: String

    private lateinit var allReadySuffix: String

    private lateinit var dependencyResolvedPrefix: String

    private lateinit var dependentsPrefix: String

    init {
      initStrings(false)
    }

    fun initStrings(again: Boolean) {
      if (again) {
        initStrings(false)
      }
      allReadySuffix = StringDecoder.decode("")
      logTag = StringDecoder.decode("")
      waitingAgentPrefix = StringDecoder.decode("")
      dependencyResolvedPrefix = StringDecoder.decode("")
      statusParamName = StringDecoder.decode("")
      initSuffix = StringDecoder.decode("")
      dependentsMessage = StringDecoder.decode("")
      dependentsPrefix = StringDecoder.decode("")
      statusSeparator = StringDecoder.decode("")
      allReadyPrefix = StringDecoder.decode("")
      noStatusPrefix = StringDecoder.decode("")
      successPrefix = StringDecoder.decode("")
      dependentsEnd = StringDecoder.decode("")
      dependentsCountSuffix = StringDecoder.decode("")
      agentListName = StringDecoder.decode("")
      noDependentsSuffix = StringDecoder.decode("")
      resultNameCheck = StringDecoder.decode("")
      uninitializedName = StringDecoder.decode("")
      nullAgentMessage = StringDecoder.decode("")
      agentParamName = StringDecoder.decode("")
      noDependentsPrefix = StringDecoder.decode("")
    }
  }
}
