package app.menu

import account.sync.AgentManager
import account.sync.SyncAgent
import android.app.Activity
import android.content.Context
import android.os.Looper
import app.notification.NotificationView
import app.notification.NotificationAgent
import app.storage.api.SessionStore
import com.netflix.games.startBehindConfigCheck
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuButtonControllerTest {
    @Test
    fun aPluginsNotificationShowsInAPopupOverTheGame() {
        val games = startBehindConfigCheck()
        val agents = games.registry.netflixPlatform.getAgentManager() as AgentManager
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The start may be bound to an earlier test's application, so its tracker hears of the game here.
        agents.activityCallbacks.onActivityResumed(game)
        // What the start's sync task does once the user is synced. (The achievements plugin it adds reads
        // a SQLCipher store, whose native library Robolectric lacks here, so this test's plugin stands in.)
        val sync = agents.getAgent(SyncAgent::class.java) as SyncAgent
        val notificationAgent = sync.lazyCache.value as NotificationAgent
        notificationAgent.gamesMenuButtonInfoProvider = sync.clientContext.getSdkUi().getGamesMenuButtonInfoProvider()
        notificationAgent.initNotifications(false)

        val shown = mutableListOf<NotificationView>()
        val loaded = mutableListOf<String>()
        val clicked = mutableListOf<String>()
        notificationAgent.notificationManager!!.addPlugin(object : SessionStore {
            override fun observeTokens() = flowOf(1)
            override suspend fun saveToken(context: Context, tokenId: String) =
                NotificationView(context).apply { title = "Unlocked"; shown += this }
            override suspend fun loadToken(tokenId: String) { loaded += tokenId }
            override fun clearTokens(context: Context, tokenId: String) { clicked += tokenId }
            override suspend fun deleteToken(tokenId: String) = Unit
        })
        val deadline = System.currentTimeMillis() + 5000
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertSame(shown.single(), popup.contentView)
        assertTrue(shown.single().isShown)

        shown.single().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The click and the shown notification's action name the same token.
        assertEquals(clicked, loaded)
        assertEquals(1, loaded.size)
        assertFalse(popup.isShowing)
    }
}
