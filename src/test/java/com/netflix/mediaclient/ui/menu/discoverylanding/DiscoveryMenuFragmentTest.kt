package com.netflix.mediaclient.ui.menu.discoverylanding

import account.sync.SyncAgent
import access.AccessClientImpl
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.ViewGroup
import app.leaderboard.AnsweringRepository
import app.ngp.graphql.PinotGameDetailPageQuery
import app.ngp.graphql.PinotGamesSdkMenuPageNewQuery
import auth.StoredCredentials
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.NetflixGames
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.gdp.GdpFragment
import com.netflix.mediaclient.ui.gdp.GdpFragmentTest
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.MenuSettingType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class DiscoveryMenuFragmentTest {
    /** Off line the menu page's request fails (no data), as the request layer's would. */
    private var online = true

    /** Starts the SDK with the sync agent's repository answering the menu page, and the other operations by [other]. */
    private fun start(other: (Operation<*>) -> Operation.Data? = { null }): AnsweringRepository {
        val games = startBehindConfigCheck()
        val sync = games.agents.getAgent(SyncAgent::class.java) as SyncAgent
        val section = { id: String, type: String -> """{"info":{"id":"$id","typeName":"$id","typeRef":{"details":{"type":"$type","rank":{"value":1},
            "header":{"content":{"game":{"logo":{"url":"https://img.test/$id.png"}}}}}}}}""" }
        val json = """{"data":{"page":{"page":{"pageInfo":{"title":"Games"}},"entries":{"items":[
            ${section("hero", "3E19030E1A320E0B15021524150B0C3400111A19020F")},${section("row", "3E19030E1A2606091E0B0214320B02130C1D00")}]}},
            "logos":[{"image":{"url":"https://img.test/games.png"}}]}}"""
        val repository = AnsweringRepository { if (it is PinotGamesSdkMenuPageNewQuery) it.parseJsonResponse(json).data.takeIf { online } else other(it) }
        sync.analyticsClient.holder.repository = repository
        return repository
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity that [from] started last, checked to be a [type], created and shown. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun menuOpenedOfflineLoadsItsPageThroughTheOperationWhenTheConnectionComesBack() {
        val repository = start()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        online = false
        val activity = Robolectric.buildActivity(DiscoveryMenuActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as DiscoveryMenuFragment
        idleUntil { fragment.discoveryViewModel.internetState.value == InternetState.OFFLINE }
        assertEquals(LoadingState.ERROR, fragment.discoveryViewModel.discoveryViewState.value.pageLoadingState)

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        online = true
        @Suppress("DEPRECATION")
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(activity.packageName))
        val state = fragment.discoveryViewModel.discoveryViewState
        idleUntil { state.value.pageLoadingState == LoadingState.IDLE }
        assertEquals(InternetState.ONLINE, fragment.discoveryViewModel.internetState.value)
        assertEquals(2, repository.asked.size)

        assertEquals(MenuSettingType.DISCOVERY_HOME_POST_PLAY.path, (repository.asked.last() as PinotGamesSdkMenuPageNewQuery).options!!.path)
        val sections = state.value.data!!.sections
        assertEquals(listOf(ServerElementSectionData.SingleItemSectionData::class.java, ServerElementSectionData.EtaRefSectionData::class.java), sections.map { it.javaClass })
        assertEquals("https://img.test/hero.png", fragment.discoveryViewModel.currentGameState.value.title)
        assertEquals("https://img.test/games.png", fragment.discoveryViewModel.gamesLogoState.value)
    }

    @Test
    fun theMenuButtonsTapOpensTheMenuWhoseGameEntryOpensTheGamesPage() {
        val repository = start { (it as PinotGameDetailPageQuery).parseJsonResponse(GdpFragmentTest.GAME_PAGE).data }
        val access = NetflixGames.getInstance().accessApi as AccessClientImpl
        val user = access.accessService.playerSource as UserAgentImpl
        user.getSessionState().storedCredentials = StoredCredentials("{}")
        try {
            val game = Robolectric.buildActivity(Activity::class.java).setup().get()
            access.showNetflixAccessButton(game)
            val popups = shadowOf(RuntimeEnvironment.getApplication())
            idleUntil { popups.latestPopupWindow?.isShowing == true }
            (popups.latestPopupWindow.contentView as ViewGroup).run { getChildAt(childCount - 1).performClick() }

            val menu = follow(game, DiscoveryMenuActivity::class.java)
            val viewModel = (menu.supportFragmentManager.fragments.single() as DiscoveryMenuFragment).discoveryViewModel
            idleUntil { viewModel.discoveryViewState.value.pageLoadingState == LoadingState.IDLE }
            assertEquals(2, viewModel.discoveryViewState.value.data!!.sections.size)
            val entry = ServerElementEntityData.AppIconEntityData(ServerElementEntityData.AppIcon(
                ServerElementEntityData.ClickAction(null, ServerElementEntityData.Target(ServerElementEntityData.Game(81, "Into the Cave"), null))), null)
            viewModel.onEntityClicked(entry, menu)

            val page = follow(menu, GdpActivity::class.java)
            val state = (page.supportFragmentManager.fragments.single() as GdpFragment).viewModel.state
            idleUntil { state.value is Async.Success }
            assertEquals(81, (repository.asked.last() as PinotGameDetailPageQuery).gameId)
            assertEquals("Into the Cave", (state.value as Async.Success).value.gameName)
        } finally {
            user.getSessionState().storedCredentials = null
        }
    }
}
