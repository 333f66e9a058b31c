package access

import android.app.Activity
import android.os.Looper
import app.backend.AppContextHolder
import app.lifecycle2.DeviceIdStatuses
import auth.StoredCredentials
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ProfileData
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessApiTest {
    private fun start(): AccessClientImpl {
        return startBehindConfigCheck().accessApi as AccessClientImpl
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aLogoutTellsTheGamesHandlersToShowTheLoginScreen() {
        val access = start()
        val events = mutableListOf<PlayerAccessEvent>()
        val handler = EventHandler { events += it }
        access.registerEventHandler(handler)
        val user = access.accessService.playerSource as UserAgentImpl
        user.getSessionState().storedCredentials = StoredCredentials("{}")
        user.getSessionState().currentProfile = UserProfileImpl(ProfileData("p-1", profileName = "Ann"))
        assertTrue(user.isUserLoggedIn)
        // What the user agent does once the server has signed the user out.
        user.onLogout(UserAgent.LogoutReason.USER_REQUESTED)
        idleUntil { events.isNotEmpty() }
        access.unregisterEventHandler(handler)
        assertEquals(AccessState.SHOW_LOGIN_SCREEN, events.single().current)
        assertFalse(user.isUserLoggedIn || user.currentProfile != null)
    }

    @Test
    fun withoutAProfileTheAuthCodeIsEmptyAndNothingIsAsked() {
        val access = start()
        var code: String? = null
        val logged = CopyOnWriteArrayList<Any>()
        Logger.addEventListener { logged += it }
        access.getPlayerAuthorizationCode { code = it }
        idleUntil { code != null }
        assertEquals("", code)
        assertTrue(logged.any { it is GetPlayerAuthCodeEnd })
    }

    @Test
    fun theAccessButtonShowsOnlyForASignedInUserAndHides() {
        val access = start()
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        access.showNetflixAccessButton(game)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(popups.latestPopupWindow)
        val user = access.accessService.playerSource as UserAgentImpl
        user.getSessionState().storedCredentials = StoredCredentials("{}")
        try {
            access.showNetflixAccessButton(game)
            idleUntil { popups.latestPopupWindow?.isShowing == true }
            access.hideNetflixAccessButton(game)
            idleUntil { popups.latestPopupWindow?.isShowing == false }
            assertEquals(false, popups.latestPopupWindow?.isShowing)
        } finally {
            user.getSessionState().storedCredentials = null
        }
    }

    @Test
    fun offlineAccessNeedsASignedInUserAndAnOfflineWindowStillOpen() {
        val service = start().accessService
        val user = service.playerSource as UserAgentImpl
        val session = service.gameSession!!
        val prefs = (session.controller!!.accessContext as AppContextHolder).appContext
        fun offline() = runBlocking {
            withTimeout(5000) {
                OfflineCheckAccessWorkflow(prefs, service.gameAppContext, service.netflixPlatform, user,
                    service.postLoginNavigationManager, session).checkPlayerAccess()
            }
        }
        assertEquals(AccessState.SHOW_ERROR to DeviceIdStatuses.NO_CONNECTIVITY, offline().let { it.state to it.status })
        val manager = user.getSessionState()
        manager.storedCredentials = StoredCredentials("{}")
        manager.currentProfile = UserProfileImpl(ProfileData("p-1", profileName = "Ann")).apply { setGamerProfileId("g-1"); setGamerAccessToken("t-1") }
        manager.profileUnlocked = true
        try {
            assertEquals(DeviceIdStatuses.NGP_OFFLINE_TOKEN_EXPIRED, offline().status)
            val now = System.currentTimeMillis() / 1000
            PreferenceUtils.putLong(prefs, "pref_ngp_offline_gameplay_expiry_date_seconds", now + 60)
            assertEquals(AccessState.PLAYER_ACCESS_OK, offline().state)
            PreferenceUtils.putLong(prefs, "pref_ngp_offline_gameplay_expiry_date_seconds", now)
            assertEquals(DeviceIdStatuses.NGP_OFFLINE_TOKEN_EXPIRED, offline().status)
        } finally {
            manager.storedCredentials = null
            manager.currentProfile = null
        }
    }
}
