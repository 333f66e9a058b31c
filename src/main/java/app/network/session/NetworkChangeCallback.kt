/*
 * Connects Android network events to a SessionSocket. On availability it marks the session
 * started, resets its connection state and, if the current profile is activated, re-arms the
 * timeout runnable and connects. On loss it clears started and disconnects. The started flag on
 * the shared session makes onAvailable act once per loss-to-available cycle.
 */
package app.network.session

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

/**
 * Starts the session when a network becomes available and closes it when the network is lost.
 */
internal class NetworkChangeCallback(
    private val session: SessionSocket
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {

        // Repeated onAvailable calls, such as a second network arriving while one is up, do
        // nothing until onLost clears started.
        if (session.started) {
            return
        }
        session.started = true
        session.connectionState.reset()
        Log.info(session.logTag, availableMessage)

        if (session.userAgent.isCurrentProfileActivated()) {
            // Removing first keeps a single pending timeoutRunnable; without it, every
            // availability would queue another copy that fires after idleTimeoutMs.
            session.handler.removeCallbacks(session.timeoutRunnable)
            Log.debug(session.logTag, retryMessage)
            session.handler.postDelayed(
                session.timeoutRunnable,
                session.idleTimeoutMs
            )
            session.connect(reasonCode, false)
        }
    }

    /**
     * Runs for any lost network and resets started, so the next onAvailable is handled again.
     */
    override fun onLost(network: Network) {
        Log.info(session.logTag, lostMessage)
        session.started = false
        session.disconnect(lostReason, false, false)
    }

    companion object {
        internal var availableMessage = ""
        internal var lostReason = ""
        internal var retryMessage = ""
        internal var networkParamName = ""
        internal var reasonCode = ""
        internal var lostMessage = ""

        @JvmStatic
        fun initStrings(f: Boolean = false) {
            if (f) {
                initStrings(false)
            }
            lostMessage = DecodeContinuation.xorString("")
            reasonCode = DecodeContinuation.xorString("")
            lostReason = DecodeContinuation.xorString("")
            networkParamName = DecodeContinuation.xorString("")
            availableMessage = DecodeContinuation.xorString("")
            retryMessage = DecodeContinuation.xorString("")

        }
        init {
            initStrings()
        }
    }

}
