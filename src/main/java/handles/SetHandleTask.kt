package handles

import account.sync.AgentManager
import account.sync.SyncAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Sets the profile's handle and tells the auto-handle agent how it went, so it logs the handles it served. */
class SetHandleTask(private val userAgent: UserAgentImpl, private val handle: String) {
    suspend fun execute(): SetHandleRequest.Result {
        val result = SetHandleRequest(userAgent, handle).execute()
        ((userAgent.registry as AgentManager).getAgent(SyncAgent::class.java) as SyncAgent?)?.cacheStore?.onSetHandleResult(result)
        return result
    }
}
