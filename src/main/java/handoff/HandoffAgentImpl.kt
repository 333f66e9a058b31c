package handoff

import account.sync.AgentBase
import app.lifecycle2.DeviceIdStatuses
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The handoff agent; its manager exists once the agent has started. */
class HandoffAgentImpl(clientContext: PlatformClientContext, dependencies: List<String>) :
    AgentBase(clientContext, dependencies), HandoffAgent {
    var handoffManager: HandoffManager? = null

    override val agentName: String = ""

    override fun initialize() {
        handoffManager = HandoffManager(HandoffStorage(appContext))
        onStatusChanged(DeviceIdStatuses.OK)
    }
}
