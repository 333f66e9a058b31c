package com.netflix.mediaclient.ui.menu.discoverylanding

import account.sync.AgentRegistry2
import account.sync.SyncAgent
import android.os.Looper
import app.leaderboard.AnsweringRepository
import app.ngp.graphql.PinotGamesSdkMenuPageNewQuery
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveryMenuFragmentTest {
    class Host : NetflixActivity()

    @Test
    fun menuLoadsItsPageThroughTheOperationAndShowsTheSections() {
        SdkConfigLoader.cachedConfig = SdkConfig("key-1", 1, "AES", "sealed-token")
        val games = NetflixGames.initialize(RuntimeEnvironment.getApplication())
        val sync = (games.registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(SyncAgent::class.java) as SyncAgent
        val section = { id: String, type: String -> """{"info":{"id":"$id","typeName":"$id","typeRef":{"details":{"type":"$type","rank":{"value":1},
            "header":{"content":{"game":{"logo":{"url":"https://img.test/$id.png"}}}}}}}}""" }
        val json = """{"data":{"page":{"page":{"pageInfo":{"title":"Games"}},"entries":{"items":[
            ${section("hero", "3E19030E1A320E0B15021524150B0C3400111A19020F")},${section("row", "3E19030E1A2606091E0B0214320B02130C1D00")}]}},
            "logos":[{"image":{"url":"https://img.test/games.png"}}]}}"""
        val repository = AnsweringRepository { (it as PinotGamesSdkMenuPageNewQuery).parseJsonResponse(json).data }
        sync.analyticsClient.holder.repository = repository

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = DiscoveryMenuFragment.newInstance(MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val state = fragment.discoveryViewModel.discoveryViewState
        val end = System.currentTimeMillis() + 10_000
        while (state.value.pageLoadingState != LoadingState.IDLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(MenuSettingType.DISCOVERY_HOME_POST_PLAY.path, (repository.asked.single() as PinotGamesSdkMenuPageNewQuery).options!!.path)
        val sections = state.value.data!!.sections
        assertEquals(listOf(ServerElementSectionData.SingleItemSectionData::class.java, ServerElementSectionData.EtaRefSectionData::class.java), sections.map { it.javaClass })
        assertEquals("https://img.test/hero.png", fragment.discoveryViewModel.currentGameState.value.title)
        assertEquals("https://img.test/games.png", fragment.discoveryViewModel.gamesLogoState.value)
    }
}
