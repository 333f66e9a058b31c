package com.netflix.games.social

import account.sync.SyncAgent
import android.os.Looper
import com.netflix.games.agents
import com.netflix.games.shown
import com.netflix.games.startBehindConfigCheck
import java.time.Duration
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.room.Room
import app.social.db.ConnectionState
import app.social.db.SocialDbManager
import app.social2.BlockedEntry
import app.social2.SocialPlayer
import com.netflix.games.social.db.SocialDatabase
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class BlockedPlayersScreenTest {
    private fun start(vararg players: SocialPlayer) {
        val games = startBehindConfigCheck()
        val agents = games.agents
        val user = agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java) as UserAgentImpl
        // The game's social API: no player chosen yet is its own error state.
        user.userProfileManager.currentProfile = null
        assertEquals(-3, runBlocking { (games.socialApi as SocialApiImpl).service.listFriends() }.error!!.code)
        user.userProfileManager.currentProfile = UserProfileImpl(ProfileData("guid-1", ucid = "me"))
        // What the start's sync task does once the user is synced: bindUserAgent(user, true) records the user and
        // turns social on, then asks for the request layer's GraphQL repository, which needs the endpoint.
        val social = (agents.getAgent(SyncAgent::class.java) as SyncAgent).userStore
        social.userAgent = user
        social.enabled = true
        // The store is SQLCipher's, whose native library Robolectric lacks: a plain Room database stands in.
        SocialDbManager::class.java.getDeclaredField("database").apply { isAccessible = true }
            .set(social.repository, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SocialDatabase::class.java).build())
        runBlocking { social.repository.addPlayers("guid-1", players.toList()) }
    }

    @Test
    fun blockedScreenShowsTheBlockedPlayersOfTheSocialDatabase() {
        start(SocialPlayer("p1", "Blocky", presence = ConnectionState.BLOCKED), SocialPlayer("p2", "Pal", presence = ConnectionState.CONNECTED))
        val activity = Robolectric.buildActivity(BlockedPlayersActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen collects this group (its list is laid out 0 x 0 under Robolectric here, so no row is drawn).
        val group = runBlocking { withTimeout(10_000) { activity.blockedPlayersViewModel.friendGroup.first() } }
        assertEquals(listOf("p1" to "Blocky"), group!!.players.map { (it as BlockedEntry).player.let { p -> p.id to p.displayName } })
        assertFalse(activity.blockedPlayersViewModel.isRefreshEnabled.value) // online: the list, not the offline screen
    }

    @Test
    fun friendsListWithNoFriendsShowsItsEmptyState() {
        start()
        // A screen composed by an earlier test can leave Compose's main dispatcher waiting for a message that
        // Robolectric dropped between tests; it is freed here so that this screen recomposes.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
            .forEach { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false) }
        ShadowChoreographer.setPaused(true) // frames only as the clock moves, or a spinner's animation never lets the looper idle
        val activity = Robolectric.buildActivity(FriendsListActivity::class.java).setup().get()
        // The empty state's title, a hidden string read in its hidden form.
        fun emptyStateShown() = activity.shown(SemanticsProperties.Text).flatten().any { it.text == "291100041D410617174E1D02130B4101101C4E070415064101171B0B1E0912" }
        val end = System.currentTimeMillis() + 10_000
        while (!emptyStateShown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(emptyStateShown())
        assertEquals(emptyList<Any>(), activity.shown(SemanticsProperties.ProgressBarRangeInfo)) // no spinner
        assertFalse(activity.shown(SemanticsProperties.Text).flatten().any { it.text == "No internet connection" }) // online: no offline hint
    }
}
