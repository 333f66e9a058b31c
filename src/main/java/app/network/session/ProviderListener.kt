/*
 * Responds to the app moving to the background or foreground by acting on the shared
 * SessionSocket. When the app is hidden, it leaves the socket alone if the socket's callback
 * reports a connection; otherwise it calls disconnect with retry arguments. When the app is
 * visible, it resets the connection state first. Then, for an activated profile with no
 * connection, it re-arms the timeout runnable and starts a connect. Every other case only logs.
 */
package app.network.session

import app.lifecycle2.ActivityCallbacks
import app.lifecycle2.ProviderCallback
import com.netflix.mediaclient.Log

/**
 * Reacts to provider events by reconnecting the session socket when needed.
 */
class ProviderListener(internal val socket: SessionSocket) : ProviderCallback {

    override fun onAppHidden(provider: ActivityCallbacks) {
        Log.a(socket.logTag, providerEventMessage)
        if (socket.callback.isConnected()) {
            Log.f(socket.logTag, skipMessage)
        } else {
            Log.a(socket.logTag, retryMessage)
            socket.disconnect(retryCodeMessage, false, false)
        }
    }

    override fun onAppVisible(provider: ActivityCallbacks) {
        // Reset runs before the checks, so hasConnection below reads the state as it is after the
        // reset.
        socket.connectionState.reset()

        if (socket.userAgent.isCurrentProfileActivated()) {
            if (socket.connectionState.hasConnection) {
                Log.a(socket.logTag, activeProfileMessage)
            } else {
                Log.a(socket.logTag, pendingRefreshMessage)
                val tag = refreshTag
                // Removing any pending copy of the timeout first keeps only one queued, so posting
                // again restarts the idle window instead of adding a second timer.
                socket.handler.removeCallbacks(socket.timeoutRunnable)
                Log.a(socket.logTag, refreshScheduledMessage)
                socket.handler.postDelayed(socket.timeoutRunnable, socket.idleTimeoutMs)
                // The connect starts only after the timeout is posted, so the timer covers the
                // whole attempt.
                socket.connect(tag, false)
            }
        } else {
            Log.a(socket.logTag, inactiveProfileMessage)
        }
    }

    companion object {
        private lateinit var providerParamName:   String
        private lateinit var providerEventMessage:  String
        private lateinit var skipMessage:    String
        private lateinit var retryMessage:  String
        private lateinit var retryCodeMessage: String
        private lateinit var pendingRefreshMessage:     String
        private lateinit var refreshScheduledMessage: String
        private lateinit var activeProfileMessage:  String
        private lateinit var inactiveProfileMessage: String
        private lateinit var refreshTag:      String

        /**
         * Called from the companion init with false; passing true runs the assignments twice.
         */
        fun initStrings(x: Boolean) {
            if (x) initStrings(false)
            providerParamName   = DecodeContinuation.xorString("")
            providerEventMessage  = DecodeContinuation.xorString("")
            skipMessage    = DecodeContinuation.xorString("")
            retryMessage  = DecodeContinuation.xorString("")
            retryCodeMessage = DecodeContinuation.xorString("")
            pendingRefreshMessage     = DecodeContinuation.xorString("")
            refreshScheduledMessage = DecodeContinuation.xorString("")
            activeProfileMessage  = DecodeContinuation.xorString("")
            inactiveProfileMessage = DecodeContinuation.xorString("")
            refreshTag      = DecodeContinuation.xorString("")
        }

        init { initStrings(false) }
    }
}
