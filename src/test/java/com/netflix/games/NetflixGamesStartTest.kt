package com.netflix.games

import account.sync.SyncAgent
import app.backend.GameSessionAgent
import app.config.AchievementsFeatureKey
import app.flow.FlowAgent
import com.netflix.mediaclient.service.user.UserAgent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetflixGamesStartTest {
    @Test
    fun startFromNetflixGamesYieldsTheApisAndRegistersTheAgents() {
        val games = startBehindConfigCheck()
        assertSame(games, NetflixGames.getInstance())
        listOf(
            games.achievementApi, games.accessApi, games.leaderboardsApi, games.statsApi,
            games.profilesApi, games.socialApi, games.notificationsApi, games.telemetryApi,
            games.crashReportingApi, games.deepLinksApi, games.blobStoreApi
        ).forEach { assertNotNull(it) }
        val agents = games.agents
        listOf(UserAgent::class.java, GameSessionAgent::class.java, AchievementsFeatureKey::class.java, SyncAgent::class.java,
            FlowAgent::class.java)
            .forEach { assertNotNull(agents.getAgent(it)) }
    }
}
