package app.backend

import account.sync.AgentManager
import account.sync.AgentRegistry2
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Runs the game session's access checks: the current user agent, looked up in the agent manager,
 * and the preferences that the checks read.
 */
class SessionController(
    val components: AgentRegistry2,
    val clientContext: PlatformClientContext,
    val accessContext: AgentContext,
    val gameSessionTracker: GameSessionTracker,
    storageProvider: AgentPreferences
) {
    val preferences: Any = storageProvider

    /** The session's preferences with the pending logout suggestion, as the access check reads them. */
    val decoder: AgentPreferences = storageProvider

    val userAgent: UserAgent
        get() = requireNotNull((components as AgentManager).getAgent(UserAgent::class.java)) as UserAgent

    /** The controller checks access itself. */
    val accessManager: SessionController
        get() = this
}
