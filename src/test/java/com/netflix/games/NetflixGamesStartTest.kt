package com.netflix.games

import account.sync.SyncAgent
import app.backend.GameSessionAgent
import account.sync.AgentRegistry2
import app.config.AchievementsFeatureKey
import app.flow.FlowAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetflixGamesStartTest {
    @Test
    fun startFromNetflixGamesYieldsTheApisAndRegistersTheAgents() {
        // Behind the config check: the game's sealed token is the platform's, so none ships.
        SdkConfigLoader.cachedConfig = SdkConfig("key-1", 1, "AES", "sealed-token")
        val games = NetflixGames.initialize(RuntimeEnvironment.getApplication())
        assertSame(games, NetflixGames.getInstance())
        listOf(
            games.achievementApi, games.accessApi, games.leaderboardsApi, games.statsApi,
            games.profilesApi, games.socialApi, games.notificationsApi, games.telemetryApi,
            games.crashReportingApi, games.deepLinksApi, games.blobStoreApi
        ).forEach { assertNotNull(it) }
        val agents = games.registry.netflixPlatform.getAgentManager() as AgentRegistry2
        listOf(UserAgent::class.java, GameSessionAgent::class.java, AchievementsFeatureKey::class.java, SyncAgent::class.java,
            FlowAgent::class.java)
            .forEach { assertNotNull(agents.getAgent(it)) }
    }
}
