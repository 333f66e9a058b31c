/*
 * Forwards user status callbacks to UserAgentManager as Label events. A successful login sends
 * Tertiary and every logout sends Secondary, each in a coroutine launched in the agent's context
 * and run on its dispatcher. Failed logins and the last three callbacks do nothing.
 */
package app.config

import com.netflix.mediaclient.service.user.UserAgent
import app.config.Label
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserStatusObserver(private val agent: UserAgentManager) : UserStatusListener {

    override fun onLoginResult(success: Boolean) {
        if (success) {
            agent.launch {
                withContext(agent.dispatcher) {
                    agent.applyEvent(Label.Tertiary)
                }
            }
        }
    }

    override fun onLogout() {
        agent.launch {
            withContext(agent.dispatcher) {
                agent.applyEvent(Label.Secondary)
            }
        }
    }

    override fun onUserChanged() {}
    override fun onLogoutReason(logoutReason: UserAgent.LogoutReason) {}
    override fun onLogoutResult(success: Boolean) {}
}
