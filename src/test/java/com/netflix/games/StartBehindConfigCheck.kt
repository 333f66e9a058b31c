package com.netflix.games

import account.sync.AgentRegistry2
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import org.robolectric.RuntimeEnvironment

/** Starts the SDK as a game does, behind the config check: the game's sealed token is the platform's, so none ships. */
fun startBehindConfigCheck(): NetflixGames {
    SdkConfigLoader.cachedConfig = SdkConfig("key-1", 1, "AES", "sealed-token")
    return NetflixGames.initialize(RuntimeEnvironment.getApplication())
}

/** The agents that the start registered. */
val NetflixGames.agents: AgentRegistry2
    get() = registry.netflixPlatform.getAgentManager() as AgentRegistry2
