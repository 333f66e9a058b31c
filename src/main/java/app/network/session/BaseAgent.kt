/*
 * Abstract agent that adds a session slot and a ListenerRegistry to AgentBase. Its two companion
 * labels are set when the companion is first initialized.
 */
package app.network.session

import account.sync.AgentBase
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Base for agents that own a [SessionSocket] and a [ListenerRegistry].
 */
internal abstract class BaseAgent(
    context: PlatformClientContext,
    list: List<String>
) : AgentBase(context, list), AgentApi {

    /**
     * Stays null until a subclass creates it; PlatformAgent assigns it in initialize, and
     * PlatformListener skips starting while it is null.
     */
    var session: SessionSocket? = null
    val state = ListenerRegistry()

    companion object {

        internal var contextParamName = ""
        internal var listParamName = ""

        // With force true, the assignments run in the nested call and then once more, so both
        // paths end with the same xorString results.
        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings(false)
            }
            contextParamName = DecodeContinuation.xorString("")
            listParamName = DecodeContinuation.xorString("")
        }

        init {
            initStrings(false)
        }
    }

}
