package com.netflix.mediaclient.ui.gdp

import account.sync.SyncAgent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import app.leaderboard.AnsweringRepository
import app.ngp.graphql.PinotGameDetailPageQuery
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.games.agents
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.shown
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.PEGIContentAdvisoryProvider
import com.netflix.mediaclient.util.ListSectionLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GdpFragmentTest {
    private lateinit var activity: GdpActivity

    /** Opens the game's page as a game's list does, the server answering [page]; hands back the page's final state. */
    private fun open(page: String): Pair<AnsweringRepository, Async<GameDetailPageData>> {
        val games = startBehindConfigCheck()
        val sync = games.agents.getAgent(SyncAgent::class.java) as SyncAgent
        val repository = AnsweringRepository { (it as PinotGameDetailPageQuery).parseJsonResponse(page).data }
        sync.analyticsClient.holder.repository = repository

        ListSectionLambda.openGameDetails(RuntimeEnvironment.getApplication(), 81, "meta-1", GameTrackingInfo(81, "Into the Cave", "r", 0, 0, null, null))
        activity = Robolectric.buildActivity(GdpActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as GdpFragment
        val state = fragment.viewModel.state
        val end = System.currentTimeMillis() + 10_000
        while (state.value !is Async.Success && state.value !is Async.Fail && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return repository to state.value
    }

    @Test
    fun pageShowsTheGameWithItsBoardsAdvisory() {
        val (repository, state) = open(GAME_PAGE)
        assertEquals(81, (repository.asked.last() as PinotGameDetailPageQuery).gameId)
        val page = (state as Async.Success).value
        assertEquals(listOf("Into the Cave", "com.example.cave", "meta-1"), listOf(page.gameName, page.packageName, page.sharedMetadataUUID))
        assertEquals(GameOrientation.PORTRAIT to listOf("https://img.test/s1.png"), page.orientation to page.mediaList)
        assertEquals(AdvisoryBoard.PEGI, page.advisory.advisoryBoard)
        assertEquals("12", page.advisory.ratingLevel)
        assertTrue(ContentAdvisoryProvider.getProvider(page.advisory.advisoryBoard) is PEGIContentAdvisoryProvider)
    }

    @Test
    fun theLandscapePageShowsTheGamesName() {
        RuntimeEnvironment.setQualifiers("land")
        val (_, state) = open(GAME_PAGE)
        assertTrue(state is Async.Success)
        val texts = activity.shown(SemanticsProperties.Text).flatten().map { it.text }
        assertTrue("$texts", "Into the Cave" in texts)
    }

    @Test
    fun aPageWithoutAPlayActionEndsInTheFailedState() {
        assertTrue(open(GAME_PAGE.replace(""""playback":{"primaryAction":{"target":"com.example.cave"}}""", """"playback":{"primaryAction":null}""")).second is Async.Fail)
    }

    companion object {
        const val GAME_PAGE = """{"data":{"games":[{"details":{"header":{"title":{"titleText":"https://img.test/portrait.png"}},
            "media":{"image":{"imageUrl":"https://img.test/p.png"}},
            "summary":{"name":"Into the Cave","logo":{"logoImage":{"logoUrl":"https://img.test/icon.png"}},"boxArts":[],
              "advisory":{"details":{"boardName":"pegi","i18nRating":"PEGI 12","ratingLevel":12,"ratingDescription":"Violence",
                "ratingShortDescription":"12","icons":[{"key":"violence","code":3}]}}},
            "info":{"orientation":"PORTRAIT","portraitImages":[{"portraitUrl":"https://img.test/s1.png"}]},
            "playback":{"primaryAction":{"target":"com.example.cave"}}}}]}}"""
    }
}
