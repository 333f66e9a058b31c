/*
 * Implements WebViewBridge by logging each call and forwarding readiness to the
 * webbridge.SocialWebBridge singleton obtained at construction. setListener only logs the config
 * it receives. setupWebView logs the URL and then calls webBridgeReady on that delegate. The
 * companion object is both the logger whose tag these messages use and the lazy holder of one
 * shared instance.
 */
package app.social

import com.netflix.android.volley.toolbox.a_2
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity.adjustValue
import logging.BaseLogger
import app.social.webbridge.SocialInitConfig
import app.social.webbridge.WebViewBridge

class SocialWebBridge : WebViewBridge {
    val bridge: app.social.webbridge.SocialWebBridge

    init {
        this.bridge = app.social.webbridge.SocialWebBridge.getInstance()
    }

    override fun setListener(config: SocialInitConfig) {
        val msg = adjustValue("071E041507000B0C080B2708032D0D0E001C1A501A081A0947") +
            config
        // A fixed fallback string replaces a null message, so Log.a always receives a line.
        val line = if (msg == null) adjustValue("0005010D") else msg
        Log.a(SocialAgentProvider.logTag, line)
    }

    override fun setupWebView(url: String) {
        val msg = a_2.a(
            adjustValue("1D1519141E3602072407151A411908130D521B02015B4E"),
            url
        )
        // a_2.a's result is null-checked here, and the same fallback string is used in its place.
        val line = if (msg == null) adjustValue("0005010D") else msg
        Log.a(SocialAgentProvider.logTag, line)
        // Readiness is signalled only after the URL has been logged, and it always goes to the
        // delegate captured when this object was built.
        this.bridge.webBridgeReady()
    }

    companion object SocialAgentProvider : BaseLogger(adjustValue("001632270F0A02361D0D190C0D390405331B0B07")) {
        @Volatile
        @JvmField
        var instance: SocialWebBridge? = null

        // Lazily creates the shared instance with double-checked locking.
        @JvmStatic
        fun getInstance(): SocialWebBridge {
            var result: SocialWebBridge
            // Both checks run inside synchronized(this), and the inner block re-enters the same
            // monitor, so at most one instance is ever created. Because instance is @Volatile,
            // other threads see the published value.
            synchronized(this) {
                val tmp = SocialWebBridge.instance
                result = if (tmp == null) {
                    synchronized(this) {
                        var tmp2 = SocialWebBridge.instance
                        if (tmp2 == null) {
                            val created = SocialWebBridge()
                            SocialWebBridge.instance = created
                            tmp2 = created
                        }
                        tmp2
                    }
                } else tmp
            }
            return result
        }
    }
}
