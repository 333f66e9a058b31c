/*
 * Fans out each session callback to every child listener held in a synchronized list. The void
 * callbacks reach each child in list order. The two boolean queries return true at the first child
 * that answers true, and false otherwise, including for an empty list. Each method holds the
 * list's own lock while iterating, so changes made through the same list wait until a pass
 * finishes.
 */
package app.network.session

import java.util.Collections

/**
 * A [SessionListener2] that dispatches to a collection of child listeners.
 */
class ListenerRegistry : SessionListener2 {

    /**
     * Exposed as a field so callers add and remove children directly. Iteration takes the explicit
     * lock because the synchronized wrapper only guards single calls, not a walk over the whole
     * list.
     */
    @JvmField
    val listeners: MutableList<SessionListener2> =
        Collections.synchronizedList(mutableListOf())

    override fun dispatch(event: ConnectionState) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.dispatch(event)
            }
        }
    }

    override fun hasListener(name: String): Boolean {
        synchronized(listeners) {
            for (listener in listeners) {
                if (listener.hasListener(name)) return true
            }
            return false
        }
    }

    override fun isConnected(): Boolean {
        synchronized(listeners) {
            for (listener in listeners) {
                if (listener.isConnected()) return true
            }
            return false
        }
    }

    override fun onClose() {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onClose()
            }
        }
    }

    override fun onMessage(text: String) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onMessage(text)
            }
        }
    }

    companion object {
        private lateinit var nameParamName:   String
        private lateinit var listLockName: String
        private lateinit var eventParamName:     String
        fun initStrings(x: Boolean) {
            if (x) initStrings(false)
            nameParamName   = DecodeContinuation.xorString("")
            listLockName = DecodeContinuation.xorString("")
            eventParamName     = DecodeContinuation.xorString("")
        }

        init { initStrings(false) }
    }
}
