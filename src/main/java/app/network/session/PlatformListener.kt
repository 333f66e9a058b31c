/*
 * Passes platform callbacks to a PlatformAgent. A ready user agent triggers start on the agent's
 * current session, and a failure only logs the status after a prefix. The session is looked up at
 * callback time, not at construction.
 */
package app.network.session

import account.sync.AgentListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Starts the owner's session once the user agent is ready and logs failures.
 */
internal class PlatformListener(private val owner: PlatformAgent) : AgentListener {

    override fun onReady(agent: UserAgent) {
        Log.debug(logTag, userAgentMessage)
        val session = owner.session

        // Does nothing when the agent has not built its session yet.
        session?.start()
    }

    override fun onFailure(status: Status) {
        // The status is turned into text by string concatenation.
        val msg = statusPrefix + status
        Log.warn(logTag, msg)
    }

    companion object {

       internal var statusParamName = ""
        internal var logTag = ""
        internal var agentParamName = ""
        internal var userAgentMessage = ""
        internal var statusPrefix = ""

        @JvmStatic
        fun initStrings(e: Boolean = false) {
            if (e) {
                initStrings(false)
            }

            statusParamName = DecodeContinuation.xorString("")
            logTag = DecodeContinuation.xorString("")
            agentParamName = DecodeContinuation.xorString("")
            userAgentMessage = DecodeContinuation.xorString("")
            statusPrefix = DecodeContinuation.xorString("")
        }

        init {
            initStrings()
        }
    }

}
