package profile

import account.sync.AgentBase
import app.lifecycle2.DeviceIdStatuses
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The agent that checks profile guids: a guid is valid when it is not blank and the server has not
 * refused it since the last sign-out.
 */
class ProfileValidatorImpl(clientContext: PlatformClientContext, dependencies: List<String>) :
    AgentBase(clientContext, dependencies), ProfileValidator {
    private val refused = ConcurrentHashMap.newKeySet<String>()

    override val agentName: String = ""

    override fun initialize() {
        onStatusChanged(DeviceIdStatuses.OK)
    }

    override fun isValid(profileGuid: String?): Boolean = !profileGuid.isNullOrBlank() && profileGuid !in refused

    fun refuse(profileGuid: String) {
        refused.add(profileGuid)
    }

    fun reset() {
        refused.clear()
    }
}
