package com.netflix.games.social

import account.sync.AgentRegistry2
import account.sync.SyncAgent
import android.os.Looper
import androidx.room.Room
import app.social.db.ConnectionState
import app.social.db.SocialDbManager
import app.social2.BlockedEntry
import app.social2.SocialPlayer
import com.netflix.games.NetflixGames
import com.netflix.games.social.db.SocialDatabase
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockedPlayersScreenTest {
    @Test
    fun blockedScreenShowsTheBlockedPlayersOfTheSocialDatabase() {
        SdkConfigLoader.cachedConfig = SdkConfig("key-1", 1, "AES", "sealed-token")
        val games = NetflixGames.initialize(RuntimeEnvironment.getApplication())
        val agents = games.registry.netflixPlatform.getAgentManager() as AgentRegistry2
        val user = agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java) as UserAgentImpl
        // The game's social API: no player chosen yet is its own error state.
        user.userProfileManager.currentProfile = null
        assertEquals(-3, runBlocking { (games.socialApi as SocialApiImpl).service.listFriends() }.error!!.code)
        user.userProfileManager.currentProfile = UserProfileImpl(ProfileData("guid-1", ucid = "me"))
        // What the start's sync task does once the user is synced: bindUserAgent(user, true) records the user and
        // turns social on, then asks for the request layer's GraphQL repository, which needs the endpoint (#15).
        val social = (agents.getAgent(SyncAgent::class.java) as SyncAgent).userStore
        social.userAgent = user
        social.enabled = true
        // The store is SQLCipher's, whose native library Robolectric lacks: a plain Room database stands in.
        SocialDbManager::class.java.getDeclaredField("database").apply { isAccessible = true }
            .set(social.repository, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SocialDatabase::class.java).build())
        runBlocking {
            social.repository.addPlayers("guid-1", listOf(
                SocialPlayer("p1", "Blocky", presence = ConnectionState.BLOCKED),
                SocialPlayer("p2", "Pal", presence = ConnectionState.CONNECTED)
            ))
        }

        val activity = Robolectric.buildActivity(BlockedPlayersActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen collects this group (its list is laid out 0 x 0 under Robolectric here, so no row is drawn).
        val group = runBlocking { withTimeout(10_000) { activity.blockedPlayersViewModel.friendGroup.first() } }
        assertEquals(listOf("p1" to "Blocky"), group!!.players.map { (it as BlockedEntry).player.let { p -> p.id to p.displayName } })
        assertFalse(activity.blockedPlayersViewModel.isRefreshEnabled.value) // online: the list, not the offline screen
    }
}
