package app.flow

import account.sync.AgentBase
import account.sync.AgentRegistry2
import app.lifecycle2.DeviceIdStatuses
import app.network.session.BaseAgent
import app.network.session.PlatformAgent
import app.subscription.FlowSource
import app.subscription.Provider
import app.subscription.Topic
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The real-time subscription agent, kept under "NrtsAgent": its [RequestDispatcher] is made on
 * first use, over an [AgentClient] that sends through the platform agent's session, whose state and
 * messages reach the dispatcher's connection once this agent starts.
 */
class FlowAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    config: ConfigValue
) : AgentBase(clientContext, dependencies), FlowSource {

    override val agentName: String = "NrtsAgent"

    val lazyRegistry: Lazy<RequestDispatcher> = lazy { RequestDispatcher(AgentClient(this), config, this) }

    val dispatcher: RequestDispatcher get() = lazyRegistry.value

    fun registry(): AgentRegistry2 = registry

    override fun initialize() {
        // The platform agent's session tells the dispatcher's connection its state and messages
        (registry.getAgent(PlatformAgent::class.java) as? BaseAgent)?.state?.listeners?.add(dispatcher.connection.sessionListener)
        onStatusChanged(DeviceIdStatuses.SUCCESS)
    }

    /** Registers the topic with the dispatcher (once per topic) and returns the flow of its updates. */
    override fun sharedFlowFor(topic: Topic): Flow<Provider<Topic>> {
        val dispatcher = dispatcher
        val request = synchronized(dispatcher) {
            dispatcher.pendingRequests.getOrPut(topic.hashCode()) {
                dispatcher.connection.addRequest(topic)
                SessionFlow(topic)
            }
        }
        return request.flow.asSharedFlow()
    }
}
