package account.sync

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Told when the platform's user agent is ready (onReady) or the platform failed to start (onError).
 * Each reaches the named forms that listeners implement, in one direction.
 */
interface AgentListener {
    fun onReady(agent: UserAgent) {
        onInitialized(agent)
    }

    fun onInitialized(agent: UserAgent) {
        onUserAgent(agent)
    }

    fun onUserAgent(userAgent: UserAgent) {}

    fun onError(status: Status) {
        onFailure(status)
    }

    fun onFailure(status: Status) {
        onInitializationFailed(status)
    }

    fun onInitializationFailed(status: Status) {
        onStatus(status)
    }

    fun onStatus(status: Status?) {
        if (status != null) onStatusChanged(status)
    }

    fun onStatusChanged(status: Status) {}
}
