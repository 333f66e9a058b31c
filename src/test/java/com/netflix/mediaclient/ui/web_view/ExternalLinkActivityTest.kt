package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalLinkActivityTest {
    @Test
    fun theGameStartsTheScreenAndTheScreenLoadsItsLink() {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "https://help.netflix.com/games"
        ExternalLinkActivity.startActivity(game, url, "player-1", AppView.webView, "session-1")
        val started = shadowOf(game).nextStartedActivity
        assertEquals(ExternalLinkActivity::class.java.name, started.component?.className)
        assertEquals("session-1", NetflixActivity.getNetflixActivitySessionKey(started))

        // The link under the screen's own url key, as the screen reads it.
        val intent = Intent(game, ExternalLinkActivity::class.java).putExtra(SocialWebChromeClient.decodeString(""), url)
        val screen = Robolectric.buildActivity(ExternalLinkActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(screen.binding.externalWebView).lastLoadedUrl)
    }

    @Test
    fun leavingAndReturningKeepsThePageTheScreenShows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExternalLinkActivity::class.java).putExtra(SocialWebChromeClient.decodeString(""), "https://help.example.com/games")
        val controller = Robolectric.buildActivity(ExternalLinkActivity::class.java, intent).setup()
        val webView = controller.get().binding.externalWebView
        webView.loadUrl("https://help.example.com/games/faq")
        controller.pause().stop().restart().start().resume()
        assertEquals("https://help.example.com/games/faq", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aNewLinkBecomesTheScreensIntent() {
        val key = SocialWebChromeClient.decodeString("")
        val controller = Robolectric.buildActivity(ExternalLinkActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ExternalLinkActivity::class.java).putExtra(key, "https://help.example.com/games")).setup()
        val next = Intent(RuntimeEnvironment.getApplication(), ExternalLinkActivity::class.java).putExtra(key, "https://help.example.com/account")
        controller.newIntent(next)
        assertEquals("https://help.example.com/account", shadowOf(controller.get().binding.externalWebView).lastLoadedUrl)
        // Its extras are what the screen reads from now on (the parameters it adds to the pages it loads).
        assertEquals(next, controller.get().intent)
    }
}
