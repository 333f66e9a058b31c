/*
 * Receives calls from the page's scripts and passes them on to registered native listeners.
 * WebView runs @JavascriptInterface methods on its own background thread, so each method launches
 * on MainScope to run its listeners on the main thread. Ready-state callbacks go to
 * readyListeners, and page navigation goes to navigationListeners. The single instance is the
 * object SingletonWebView exposes as nfandroid.
 */
package app.social.webbridge

import android.webkit.JavascriptInterface
import com.netflix.mediaclient.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.BaseLogger

class SocialWebBridge : BaseLogger("nf_SocialWebBridge") {
    companion object {
        @JvmStatic
        @Synchronized
        fun getInstance(): SocialWebBridge {
            return instance ?: synchronized(this) {
                instance ?: SocialWebBridge().also {
                    instance = it
                }
            }
        }

        @Volatile private var instance: SocialWebBridge? = null
    }

    /**
     * Only webBridgeReady sets this, to true, and nothing in this class resets it, so once the
     * page signals readiness it stays true for this instance.
     */
    var isWebBridgeReady: Boolean = false
    val readyListeners: ArrayList<WebBridgeReadyListener> = ArrayList()
    val navigationListeners: ArrayList<WebBridgeNavigationListener> = ArrayList()

    /** The names the social agent reads the ready state and its listeners by. */
    val ready: Boolean get() = isWebBridgeReady
    val listeners: ArrayList<WebBridgeReadyListener> get() = readyListeners

    @JavascriptInterface
    fun webBridgeReady() {
        Log.d(logTag, "webBridgeReady")
        isWebBridgeReady = true
        MainScope().launch {
            readyListeners.forEach { it.onWebBridgeReady() }
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        Log.d(logTag, "unrecoverableError")
        MainScope().launch {
            readyListeners.forEach { it.onUnrecoverableError() }
        }
    }

    @JavascriptInterface
    fun openUrl(url: String, external: Boolean) {
        MainScope().launch {
            navigationListeners.forEach { it.onOpenUrl(url, external) }
        }
    }

    @JavascriptInterface
    fun goToGame() {
        Log.d(logTag, "goToGame")
        MainScope().launch {
            navigationListeners.forEach { it.onGoToGame() }
        }
    }

    @JavascriptInterface
    fun closeWebView() {
        Log.d(logTag, "closeWebView")
        MainScope().launch {
            navigationListeners.forEach { it.onCloseWebView() }
        }
    }

    @JavascriptInterface
    fun viewReady() {
        Log.d(logTag, "viewReady")
        MainScope().launch {
            navigationListeners.forEach { it.onViewReady() }
        }
    }
}
