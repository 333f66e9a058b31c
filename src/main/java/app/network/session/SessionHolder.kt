/*
 * Logger subclass with a private constructor, tagged with agentName from its companion. setSession
 * stores the given socket in NetworkChangeListener.activeSession, so this holder keeps no
 * reference of its own.
 */
package app.network.session

import logging.BaseLogger

/**
 * Holds the session shared with [NetworkChangeListener].
 */
internal class SessionHolder private constructor() : BaseLogger(agentName) {

    fun setSession(session: SessionSocket) {
        NetworkChangeListener.activeSession = session
    }

    companion object {
        var agentName = ""

        @JvmStatic
        fun initStrings(e: Boolean = false) {
            if (e) {
                initStrings(false)
            }
            agentName = DecodeContinuation.xorString("")
        }

        init {
            initStrings()
        }
    }

}
