package app.network.session

import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Follows the user for the active [SessionSocket]: connects it once a profile is ready after a
 * login and closes it, without reconnecting, on logout.
 */
internal class NetworkChangeListener : UserStatusListener {

    override fun onProfileReadiness() {
        val session = activeSession ?: return
        if (session.userAgent.isCurrentProfileActivated()) {
            session.connect(PROFILE_READY_REASON, false)
        }
    }

    override fun onLogout() {
        activeSession?.disconnect(LOGOUT_REASON, false, false)
    }

    companion object {
        private const val PROFILE_READY_REASON = "profile ready"
        private const val LOGOUT_REASON = "logout"

        /** The session that user changes apply to; the last one started. */
        @Volatile
        var activeSession: SessionSocket? = null

        fun register(session: SessionSocket) {
            activeSession = session
        }
    }
}
