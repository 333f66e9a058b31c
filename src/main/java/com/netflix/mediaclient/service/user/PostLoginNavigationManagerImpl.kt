package com.netflix.mediaclient.service.user

import account.sync.AgentManager
import app.config.UserAgentManager

/**
 * Where a signed-in player goes next: straight on when a profile is in use, else where the config
 * agent's SDK settings ([userPrefs]) send players (a discovery screen or the profile gate).
 */
class PostLoginNavigationManagerImpl(private val configAgent: UserAgentManager) : PostLoginNavigationManager {
    private val userAgent: UserAgent?
        get() = (configAgent.registry as AgentManager).getAgent(UserAgent::class.java) as UserAgent?

    val userPrefs: Any
        get() = configAgent.settingsStore.value

    val hasProfile: Boolean
        get() = userAgent?.currentProfile != null
}
