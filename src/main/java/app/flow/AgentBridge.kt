package app.flow

/** Sends a text message over the real-time connection; true when it was handed on. */
interface AgentBridge {
    fun send(message: String): Boolean
}
