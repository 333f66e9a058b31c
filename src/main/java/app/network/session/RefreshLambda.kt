/*
 * Runs one refresh attempt for a SessionSocket: it fetches session info, builds a hello message
 * from it and opens the socket, passing the forced flag through. A null fetch result ends the
 * attempt without opening anything. Any Exception from these steps marks the connection FAILED. It
 * then asks the owner's backoff policy whether another try fits its window, and if so schedules a
 * reconnect after the policy's next delay.
 */
package app.network.session

import com.netflix.mediaclient.Log

/**
 * Coroutine that fetches session data and opens the socket.
 * On failure it marks the connection as failed and, if the backoff policy
 * allows it, schedules a reconnect.
 */
internal class RefreshLambda(private val owner: SessionSocket, private val forced: Boolean) {
    suspend operator fun invoke() {
        try {
            val info = owner.fetchSession()
            if (info != null) {
                val message = owner.buildHelloMessage(info)
                owner.openSocket(forced, message)
            }
        } catch (e: Exception) {
            val cause = e
            Log.c(owner.logTag, "$retryPrefix$cause")

            // Status is set before the window check, so it stays FAILED even when no reconnect
            // follows.
            owner.connectionState.status = ConnectionStatus.FAILED

            if (!owner.backoffPolicy.isWithinWindow()) {
                Log.c(owner.logTag, noTimestampMessage)
                return
            }

            // nextDelay is only called once the window check passes, so an exhausted window leaves
            // the policy untouched here.
            val delay = owner.backoffPolicy.nextDelay()
            Log.a(owner.logTag, "$charMessage${owner.maxRetries}${timestampSeparator}${delay}${timestampSuffix}")
            owner.scheduleReconnect(delay)
        }
    }

    companion object {
        private lateinit var retryPrefix:    String
        private lateinit var noTimestampMessage:  String
        private lateinit var charMessage:     String
        private lateinit var timestampSeparator:   String
        private lateinit var timestampSuffix:    String
        private lateinit var errorPrefix: String

        fun initStrings(x: Boolean) {
            if (x) initStrings(false)
            noTimestampMessage  = DecodeContinuation.xorString("")
            charMessage     = DecodeContinuation.xorString("")
            timestampSeparator   = DecodeContinuation.xorString("")
            errorPrefix = DecodeContinuation.xorString("")
            retryPrefix    = DecodeContinuation.xorString("")
            timestampSuffix    = DecodeContinuation.xorString("")
        }

        init { initStrings(false) }
    }
}
