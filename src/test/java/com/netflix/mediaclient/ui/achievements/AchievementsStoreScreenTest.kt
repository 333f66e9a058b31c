package com.netflix.mediaclient.ui.achievements

import account.sync.SyncAgent
import achievements.data.AchievementAccessors
import achievements.data.AchievementCategory
import android.os.Looper
import androidx.room.Room
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.agents
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R
import kotlinx.coroutines.runBlocking
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchievementsStoreScreenTest {
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not seen within 10 s")
    }

    @Test
    fun screenOpensFromTheSdkAndShowsTheStoredAchievements() {
        val app = RuntimeEnvironment.getApplication()
        val games = startBehindConfigCheck()
        val agents = games.agents
        val user = agents.getAgent(UserAgent::class.java) as UserAgentImpl
        user.userProfileManager.currentProfile = UserProfileImpl(ProfileData("p-screen"))
        val sync = (agents.getAgent(SyncAgent::class.java) as SyncAgent).settingsStore
        // No request layer, as at the start here (the screen's background sync then fetches nothing).
        sync.graphQl.repository = null
        val store = sync.repository
        // SQLCipher's native library does not load on the test JVM: the store gets a plain Room database.
        store.database = store.database ?: Room.inMemoryDatabaseBuilder(app, AchievementDatabase::class.java).build()
        fun entry(id: String, title: String, state: AchievementAccessors, order: Int) =
            AchievementEntry("p-screen", id, title, "About $title", null, null, null, null, null, 1_767_225_600_000, AchievementCategory.DEFAULT, null, 0L, state, 0, 0, order)
        runBlocking { store.saveAchievements(listOf(entry("a1", "First win", AchievementAccessors.UNLOCKED, 1), entry("a2", "Collector", AchievementAccessors.LOCKED, 2))) }

        // The SDK's opener, as its UI and menu call it; the game's showAchievementsPanel reaches it once the
        // platform reports its agents ready, which their hidden names keep from happening here.
        AchievementsActivity.startAchievementsActivity(app, listOf("a1"), newTask = true, netflixActivitySessionKey = "session-1")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AchievementsActivity::class.java, intent).setup().get()
        val row = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as EpoxyRecyclerView
        val titles = waitFor {
            (row.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<AchievementCardModel_>().map { it.title }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("First win", "Collector"), titles)
    }
}
