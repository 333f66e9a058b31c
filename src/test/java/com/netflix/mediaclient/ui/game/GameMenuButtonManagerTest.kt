package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.os.Looper
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICL
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameMenuButtonManagerTest {

    private fun userAgent(loggedIn: Boolean): UserAgent =
        Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            if (method.name == "isUserLoggedIn") loggedIn else null
        } as UserAgent

    @Test
    fun showsWithWelcomeThenHidesTheMenuButton() {
        GamesMenuPopupWindow.reset()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = GameMenuButtonManager(SdkUICL(), activity.application)

        assertTrue(manager.show(userAgent(loggedIn = true), activity, 2).isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.isWelcomeMessageShowing(activity))

        assertTrue(manager.hide(activity).isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isWelcomeMessageShowing(activity))

        // Shown again, the button no longer greets the player until the next reset.
        manager.show(userAgent(loggedIn = true), activity, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isWelcomeMessageShowing(activity))
    }

    @Test
    fun aSignedOutPlayerGetsNoButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = GameMenuButtonManager(SdkUICL(), activity.application)

        assertEquals(-3, manager.show(userAgent(loggedIn = false), activity, 2).error?.code)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isWelcomeMessageShowing(activity))
    }
}
