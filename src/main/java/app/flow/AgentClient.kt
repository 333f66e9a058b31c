package app.flow

import account.sync.AgentManager
import app.network.session.BaseAgent
import app.network.session.PlatformAgent
import app.network.session.SessionSocket
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity

class AgentClient(
    val serviceProvider: FlowAgent
): AgentBridge {
    companion object {
        private var logSeparator = ""
        private var logPrefix = ""
        private var missingAgentMessage = ""

        private fun initStrings(force: Boolean=false) {
            if (force) initStrings(false)
            logSeparator = App.b64(UnityPlayerActivity.adjustValue("541C243357"))
            logPrefix = App.b64(UnityPlayerActivity.adjustValue("071F25253A0E3E3A362F3265"))
            missingAgentMessage = App.b64(UnityPlayerActivity.adjustValue("261F3A341E19282D773E362935296234293F4E3937333973"))
        }

        /**
         * Fills the strings when the companion first loads, before findAgent can need
         * missingAgentMessage.
         */
        init {
            initStrings(false)
        }

        /**
         * Throws ClassCastException if registry() is not an AgentManager, and
         * IllegalArgumentException if no PlatformAgent is registered.
         */
        @JvmStatic
        internal fun findAgent(
            client: AgentClient
        ) = ((client.serviceProvider.registry() as AgentManager)
            .getAgent(PlatformAgent::class.java) ?: throw IllegalArgumentException(missingAgentMessage)) as PlatformAgent

    }

    /**
     * Resolved on the first send. If findAgent throws, nothing is cached and the next access tries
     * again.
     */
    internal val agentLazy = lazy { findAgent(this) }

    // Sends over the agent's socket; returns true whenever an agent is present
    override fun send(message: String):Boolean {
        val agent = agentLazy.value
        var out = false
        if(agent!==null) {
            val session: SessionSocket? = (agent as BaseAgent).session
            if(session != null) {
                // Sends that share a session run one at a time. Without a socket, the logged
                // result is false.
                synchronized(session) {
                    (if(session.socket!=null) session.socket!!.send(message) else out)
                        .also { sent ->
                            Log.debug(
                                session.logTag,
                                logPrefix + sent + logSeparator + message,
                            )
                        }
                }
            }
            out = true
        }

        return out
    }
}
