package app.config

import com.netflix.mediaclient.service.user.UserAgent
import app.config.Label as EventSink
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserStatusObserver(private val agent: UserAgentManager) : UserStatusListener {

    override fun onLoginResult(success: Boolean) {
        if (success) {
            agent.launch {
                withContext(agent.dispatcher) {
                    agent.applyEvent(EventSink.Tertiary)
                }
            }
        }
    }

    override fun onLogout() {
        agent.launch {
            withContext(agent.dispatcher) {
                agent.applyEvent(EventSink.Secondary)
            }
        }
    }

    override fun onUserChanged() {}
    override fun onLogoutReason(logoutReason: UserAgent.LogoutReason) {}
    override fun onLogoutResult(success: Boolean) {}
}
