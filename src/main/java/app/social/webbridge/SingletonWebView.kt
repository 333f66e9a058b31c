/*
 * Keeps one process-wide WebView that hosts the social page and talks to it both ways. Its init
 * block wires the page client, a transparent background and the shared SocialWebBridge, which page
 * scripts see as nfandroid. Native code then drives the page with evaluateJavascript calls, and
 * these only reach page content once setupWebView has loaded the URL.
 */
package app.social.webbridge

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.graphics.Insets
import android.os.Build
import android.webkit.WebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AchievementState
import kotlin.math.roundToInt
import logging.BaseLogger

class SingletonWebView(context: MutableContextWrapper) : WebView(context), WebViewBridge {
    companion object : BaseLogger("nf_SingletonWebView") {
        // The view is always built on the application context.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SingletonWebView {
            return instance ?: synchronized(this) {
                // Wrapping the application context in a MutableContextWrapper lets the base
                // context of this single long-lived view be swapped later without recreating the
                // view.
                instance ?: SingletonWebView(MutableContextWrapper(context.applicationContext)).also {
                    instance = it
                }
            }
        }

        @Volatile private var instance: SingletonWebView? = null
    }

    init {
        Log.d(logTag, "SingletonWebView init")
        AchievementState.configure(settings)
        webViewClient = ExistsQuery(context)
        setBackgroundColor(Color.TRANSPARENT)
        // Page scripts call the bridge's @JavascriptInterface methods through the global nfandroid
        // object, and those calls are what feed the ready and navigation listeners.
        addJavascriptInterface(SocialWebBridge.getInstance(), "nfandroid")
    }

    override fun setupWebView(url: String) {
        Log.d(logTag, "setupWebView ${url ?: "null"}")
        loadUrl(url)
    }

    fun setUpSafeArea() {
        Log.d(logTag, "setUpSafeArea")
        var top = 0
        var right = 0
        var bottom = 0
        var left = 0

        // Below API 29 no cutout is read and all four insets stay 0; a null display or null cutout
        // also leaves them at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            display?.cutout?.let { displayCutout ->
                val cutoutInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    displayCutout.waterfallInsets
                } else {
                    Insets.NONE
                }
                // Insets come in physical pixels, and dividing by density gives the CSS px the
                // page uses. For example, a 96 px top inset at density 2.75 becomes 34.9, which
                // rounds to 35.
                val density = resources.displayMetrics.density
                left = (kotlin.math.max(displayCutout.safeInsetLeft, cutoutInsets.left) / density).roundToInt()
                right = (kotlin.math.max(displayCutout.safeInsetRight, cutoutInsets.right) / density).roundToInt()
                top = (kotlin.math.max(displayCutout.safeInsetTop, cutoutInsets.top) / density).roundToInt()
                bottom = (kotlin.math.max(displayCutout.safeInsetBottom, cutoutInsets.bottom) / density).roundToInt()
            }
        }

        Log.d(logTag, "insets top $top right $right bottom $bottom left $left")
        val jsCode = """
                document.documentElement.style.setProperty('--android-safe-area-inset-left', '${left}px');
                document.documentElement.style.setProperty('--android-safe-area-inset-right', '${right}px');
                document.documentElement.style.setProperty('--android-safe-area-inset-top', '${top}px');
                document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${bottom}px');
                """.trimIndent()
        evaluateJavascript(jsCode) {
            Log.d(logTag, "done setting up safe area")
        }
    }

    override fun setListener(initConfig: SocialInitConfig) {
        Log.d(logTag, "initializedWebClient")
        val js = WebBridgeHelper.getInitWebBridgeScript(initConfig)
        evaluateJavascript(js, null)
    }

    fun openFriendsList() {
        Log.d(logTag, "goToFriendsList")
        val js = WebBridgeHelper.getOpenFriendsListScript()
        evaluateJavascript(js, null)
    }

    fun openSocialActionSheet(playerId: String) {
        Log.d(logTag, "goToPlayerCard $playerId")
        val js = WebBridgeHelper.getOpenSocialActionSheetScript(playerId)
        evaluateJavascript(js, null)
    }
}
