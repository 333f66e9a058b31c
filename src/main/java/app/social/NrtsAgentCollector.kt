/*
 * Listens to the message flow of the FlowAgent registered with the platform and starts echo
 * collection on the owner's social session when a ToggleOn arrives. collect() fetches the agent
 * from the agent manager, takes the RequestDispatcher out of its lazy registry, and collects its
 * messageFlowView with the inner collector. The collector ignores anything that is not a
 * BaseEntity and logs every entity. On ToggleOn it launches collectEchoes only if the current
 * profile is activated, a social session exists, EchoManager.LOCAL_ECHO is false and the session's
 * job is still null. ToggleOff has no effect.
 */
package app.social

import app.social.SocialAgent as SocialManager
import account.sync.AgentManager
import app.flow.FlowAgent
import app.flow.RequestDispatcher
import app.subscription.BaseEntity
import app.subscription.ToggleOff
import app.subscription.ToggleOn
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NrtsAgentCollector(
    private val owner: SocialManager,
    private val userAgent: UserAgent
) {

    private inner class AgentEventCollector(
        private val owner: SocialManager,
        private val userAgent: UserAgent
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Values that are not a BaseEntity are dropped without logging.
            if (value is BaseEntity) onAgentEvent(value)
        }
        suspend fun onAgentEvent(message: BaseEntity) {
            val text = UnityPlayerActivity.adjustValue("02191E150B0F330A31011E03040D150E0A1C3D040C151B125D45") + message
            Log.debug(UnityPlayerActivity.adjustValue("0016321201020E041E3B192C060B0F132C1F1E1C"), text)

            when (message) {
                is ToggleOn ->
                    owner.takeIf { userAgent.isCurrentProfileActivated }?.socialSession?.takeIf { EchoManager.LOCAL_ECHO.not() }?.apply {
                        Log.debug(UnityPlayerActivity.adjustValue("0016321201020E041E3D050F120D130E1506071F03290F0F0309171C"), UnityPlayerActivity.adjustValue("0D1F010D0B021320040B1E19124E000B17170F14142E005B47") + (job != null))
                        // The session's job field keeps repeated ToggleOn messages from starting a
                        // second collector while a job is stored.
                        if (job == null) {
                            // A new scope on Dispatchers.IO has its own Job, so cancelling the
                            // coroutine running collect() does not cancel this launch.
                            job = CoroutineScope(Dispatchers.IO).launch { collectEchoes() }
                        }
                    }
                is ToggleOff -> {
                }
            }
        }
    }

    /**
     * Suspends for as long as messageFlowView emits, and returns only when that flow completes or
     * throws.
     */
    suspend fun collect() {
        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        val agentManager: AgentManager? = netflixPlatform?.agentManager
        val agent: Agent? = if (netflixPlatform != null && agentManager != null) {
            agentManager.getAgent(FlowAgent::class.java)
        } else {
            null
        }
        // Throws if the platform is unavailable or no FlowAgent is registered, since
        // the null agent is cast without a check.
        val flow = ((agent as FlowAgent).lazyRegistry.value as RequestDispatcher).messageFlowView
        flow.collect(AgentEventCollector(owner = owner, userAgent = userAgent))
    }
}
