package app.network.session

/** Told of the session connection's state changes. */
interface SessionListener2 {
    fun dispatch(event: ConnectionState)

    fun hasListener(name: String): Boolean

    fun isConnected(): Boolean

    fun onClose()

    /** A message the session received that is not part of its own handshake. */
    fun onMessage(text: String)
}
