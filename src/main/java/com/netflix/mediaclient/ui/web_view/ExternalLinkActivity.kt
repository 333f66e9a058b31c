/*
 * Shows a web page inside an activity that the companion's startActivity launches. buildIntent
 * checks the URL and puts it, a bundle of identification parameters and the screen ordinal into
 * the intent extras. onStart reads the URL once and calls loadUrl, which attaches a
 * console-logging chrome client and an ExternalWebViewClient to the WebView; onNewIntent reuses
 * that client for later URLs. The client records the launch host and appends the bundled
 * parameters to navigations to that host. It also clears history once after a new launch, flips
 * the view to show the page and ends the render session as Success or Failed.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.AchievementState
import com.netflix.mediaclient.util.ConnectivityUtil
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.diagnostics.CrashReporter
import app.esn.IdentityBase

/**
 * Hosts one WebView inside a flipper that switches from its first child to the page once a page
 * finishes loading.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    
    /**
     * Assigned in onCreate and used by every other method, so none of them may run before
     * onCreate.
     */
    lateinit var binding: ExternalWebBinding
    @JvmField
    var webViewVisible: Boolean = false
    @JvmField
    var webViewClient: ExternalLinkActivity.ExternalWebViewClient? = null
    @JvmField
    val activityName: NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    
    override val netflixActivityResult: NetflixActivityResult? get() {
        // The same result is returned however the page ended, whether loaded, failed or left with
        // back.
        return NetflixActivityResult.EndUiFlow
    }
    
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName? get() {
        return this.activityName
    }
    
    override val uiScreen: AppView? get() {
        // The extra holds the ordinal written by buildIntent. A missing extra gives -1, which
        // getOrNull turns into null, as it does for any out-of-range ordinal, so both fall back to
        // webView.
        val appView: AppView? = AppView.values().getOrNull(this.getIntent().getIntExtra(SocialWebChromeClient.decodeString(""), -1))
        return appView ?: AppView.webView
    }
    
    fun loadUrl(url: String) {
        // Settings are configured before the clients are attached and before loading starts, so
        // the first request already uses them.
        val settings: WebSettings = binding.externalWebView.getSettings()
        AchievementState.configure(settings)
        binding.externalWebView.setWebChromeClient(ExternalWebClient())
        val client = ExternalWebViewClient()
        client.setLaunchUrl(url)
        // The client is stored before loading so that onPageFinished, onNewIntent and onStart all
        // see it from the first load on.
        webViewClient = client
        binding.externalWebView.setWebViewClient(client)
        // Queues a history clear, so the first finished page drops any earlier entries from the
        // back stack.
        client.clearHistory()
        // Let the WebView take focus on touch so that its text fields can receive input.
        binding.externalWebView.setOnTouchListener { view, event ->
            val action = event.action
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !view.hasFocus()) {
                view.requestFocus()
            }
            // Returning false leaves the event to the WebView's own handling, so taps and
            // scrolling still work after focus is taken.
            false
        }
        val message: String = SocialWebChromeClient.decodeString("") + url
        Log.d(SocialWebChromeClient.decodeString(""), message)
        binding.externalWebView.loadUrl(url)
    }

    override fun onBackPressed() {
        // canGoBackOrForward(-1) is true only when a previous history entry exists; otherwise the
        // activity's default back handling runs.
        if (!binding.externalWebView.canGoBackOrForward(-1)) {
            super.onBackPressed()
        } else {
            binding.externalWebView.goBack()
        }
    }

    /**
     * Inflates the layout without a parent and makes it the content view; remote debugging of
     * WebView content is turned on only for debuggable builds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DeviceUtils.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val inflater: LayoutInflater = this.getLayoutInflater()
        binding = ExternalWebBinding.inflate(inflater, null, false)
        this.setContentView(binding.root)
        // The toolbar button calls the default back handling directly, so it leaves the screen
        // without stepping back through WebView history.
        binding.webToolbar.setNavigationOnClickListener { super.onBackPressed() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes uiScreen and shouldOverrideUrlLoading read the new
        // extras, including a new parameter bundle.
        setIntent(intent)
        Log.info(SocialWebChromeClient.decodeString(""), SocialWebChromeClient.decodeString(""))
        val url: String? = intent.getStringExtra(SocialWebChromeClient.decodeString(""))
        if (url != null) {
            // A network URL hides the page, moves the launch host to the new URL and queues a
            // history clear before loading it. A non-network URL is only logged and the current
            // page stays, and a missing URL changes nothing.
            if (URLUtil.isNetworkUrl(url)) {
                setWebViewVisibility(false)
                // The safe calls skip these client steps if no load has happened yet; in that case
                // onStart still sees a null client and runs loadUrl.
                webViewClient?.setLaunchUrl(url)
                webViewClient?.clearHistory()
                binding.externalWebView.loadUrl(url)
            } else {
                val message: String = SocialWebChromeClient.decodeString("") + url + SocialWebChromeClient.decodeString("")
                Log.warn(SocialWebChromeClient.decodeString(""), message)
                return
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The page is loaded once; a later start keeps what the WebView shows.
        if (webViewClient != null) {
            return
        }
        // A missing URL returns without finishing and leaves the activity open with nothing
        // loaded. A non-network URL, or no intent, is logged, after which the activity finishes.
        var url: String? = null
        if ((getIntent() as Intent?) != null) {
            url = (getIntent() as Intent).getStringExtra(SocialWebChromeClient.decodeString(""))
            if (url == null) {
                return
            }
            if (URLUtil.isNetworkUrl(url)) {
                loadUrl(url)
                return
            }
            val message: String = SocialWebChromeClient.decodeString("") + url + SocialWebChromeClient.decodeString("")
            Log.warn(SocialWebChromeClient.decodeString(""), message)
        } else {
            Log.info(SocialWebChromeClient.decodeString(""), SocialWebChromeClient.decodeString(""))
        }
        this.finish()
    }

    fun setWebViewVisibility(visible: Boolean) {
        // Does nothing when the requested state already holds. Otherwise showNext advances the
        // flipper one child and the flag is inverted with it, so false to true shows the page and
        // true to false returns to the first child.
        if (visible != webViewVisible) {
            val message = SocialWebChromeClient.decodeString("") + webViewVisible
            Log.verbose(SocialWebChromeClient.decodeString(""), message)
            binding.flipper.showNext()
            webViewVisible = !webViewVisible
        }
    }

    /**
     * Custom WebChromeClient that forwards the console messages of the internal WebView
     * to the log, which may be useful when debugging.
     */
    inner class ExternalWebClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Joins the message text, line number and source id into one log line.
            val msg: String = consoleMessage.message() + SocialWebChromeClient.decodeString("") + consoleMessage.lineNumber() + SocialWebChromeClient.decodeString("") + consoleMessage.sourceId()
            Log.verbose(SocialWebChromeClient.decodeString(""), msg)
            // Returning true marks the message as handled, so the WebChromeClient default handling
            // does not run as well.
            return true
        }
    }

    /**
     * Keeps its state for as long as it lives: loadUrl creates it once and onNewIntent retargets
     * the same instance.
     */
    inner class ExternalWebViewClient : WebViewClient() {
        /**
         * Set by clearHistory and reset in onPageFinished only after a page with a different
         * original URL finishes.
         */
        private var clearHistoryPending = false
        /**
         * Original URL of the last finished page, compared on the next finish to tell a new page
         * from a repeated finish of the same one.
         */
        private var lastOriginalUrl: String? = null
        /**
         * Null until setLaunchUrl runs, or when the launch URL has no host; while it is null, no
         * request counts as the launch host.
         */
        private var launchHost: String? = null

        /**
         * Remember the host of the URL this flow was launched with.
         */
        fun setLaunchUrl(url: String) {
            launchHost = Uri.parse(url).host
        }

        private fun isLaunchHost(uri: Uri): Boolean {
            val host = launchHost ?: return false
            return host.equals(uri.host, ignoreCase = true)
        }

        /**
         * Appends the entries of the given bundle to the URL as query parameters.
         */
        fun addParametersToUrl(url: String, gameInfoBundleParams: Bundle): String {
            // Existing query parameters are kept and appendQueryParameter adds to them rather than
            // replacing, so ?a=1 plus a bundle entry a=2 gives ?a=1&a=2.
            val uriBuilder = Uri.parse(url).buildUpon()
            for (key in gameInfoBundleParams.keySet()) {
                uriBuilder.appendQueryParameter(key, gameInfoBundleParams.getString(key))
            }
            return uriBuilder.build().toString()
        }

        /**
         * Clear the navigation history at the next WebView finished-loading milestone.
         */
        fun clearHistory() {
            clearHistoryPending = true
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        /**
         * Keep track of the current original URL and clear any undesired navigation state
         * that is being captured in the session history.
         */
        override fun onPageFinished(view: WebView, url: String) {
            val currentOriginalUrl: String? = view.originalUrl
            // Waiting for a changed original URL keeps a repeated finish of the page shown before
            // the new load from using up the pending clear. On the first load, lastOriginalUrl is
            // null, so the first finished page with a non-null original URL clears the history.
            if (this.clearHistoryPending && !StringUtils.safeEquals(lastOriginalUrl, currentOriginalUrl)) {
                view.clearHistory()
                this.clearHistoryPending = false
            }
            lastOriginalUrl = currentOriginalUrl
            // Every finished page reaches these two calls, not only the first one after a launch.
            this@ExternalLinkActivity.setWebViewVisibility(true)
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
            super.onPageFinished(view, url)
        }

        @Deprecated(message = "Use [onReceivedError(WebView, WebResourceRequest, WebResourceError)] instead.")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Failures are reported only while the device is online, so offline errors neither
            // reach the crash reporter nor end the render session.
            if (ConnectivityUtil.isConnected(this@ExternalLinkActivity)) {
                val msg: String = SocialWebChromeClient.decodeString("") + failingUrl + SocialWebChromeClient.decodeString("") + errorCode + SocialWebChromeClient.decodeString("") + description
                CrashReporter.reportException(Throwable(msg))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        /**
         * Log WebView errors.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Applies the same online-only rule as the older overload, and also logs the failing
            // URL, code and description as an error.
            if (ConnectivityUtil.isConnected(this@ExternalLinkActivity)) {
                val msg: String = SocialWebChromeClient.decodeString("") + request.url + SocialWebChromeClient.decodeString("") + error.errorCode + SocialWebChromeClient.decodeString("") + error.description
                Log.errorf(SocialWebChromeClient.decodeString(""), SocialWebChromeClient.decodeString(""), msg)
                CrashReporter.reportException(Throwable(msg))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        /**
         * Log WebView HTTP errors.
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Any HTTP error status ends the session as Failed, without the connectivity check
            // that the other error handlers apply.
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            Log.d(SocialWebChromeClient.decodeString(""), SocialWebChromeClient.decodeString("") + errorResponse.statusCode)
        }

        /**
         * Reload requested URLs with the extra query parameters passed in the launch intent.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val gameInfoBundleParams: Bundle? = this@ExternalLinkActivity.getIntent().getBundleExtra(SocialWebChromeClient.decodeString(""))
            // Only navigations to the launch host are rewritten, and only when the intent carries
            // the parameter bundle. Returning true cancels the original request in favour of the
            // rewritten one; returning false lets the WebView load the URL unchanged.
            if (gameInfoBundleParams != null && request != null && isLaunchHost(request.getUrl())) {
                try {
                    val originalURL: String = request.getUrl().toString()
                    val newURL: String = addParametersToUrl(originalURL, gameInfoBundleParams)
                    view?.loadUrl(newURL)
                    return true
                } catch (e: Exception) {
                    // A failure while rewriting is logged and falls through to false, so the
                    // WebView loads the unmodified URL.
                    Log.warn(SocialWebChromeClient.decodeString(""), SocialWebChromeClient.decodeString(""))
                }
            }
            return false
        }
    }

    companion object {
        /**
         * Extra keys and fixed values are decoded once when the class is initialized, and
         * buildIntent writes the extras under these keys.
         */
        private val extrasBundleKey: String = SocialWebChromeClient.decodeString("")
        private val urlExtraKey: String = SocialWebChromeClient.decodeString("")
        private val keyDeviceId: String = SocialWebChromeClient.decodeString("")
        private val keyClientId: String = SocialWebChromeClient.decodeString("")
        private val keyPlayerId: String = SocialWebChromeClient.decodeString("")
        private val keyPlatform: String = SocialWebChromeClient.decodeString("")
        private val platformValue: String = SocialWebChromeClient.decodeString("")
        private val keyPackageName: String = SocialWebChromeClient.decodeString("")
        private val sdkSourceKey: String = SocialWebChromeClient.decodeString("")
        private val sdkSourceValue: String = SocialWebChromeClient.decodeString("")
        private val keySdkVersion: String = SocialWebChromeClient.decodeString("")
        private val urlErrorPrefix: String = SocialWebChromeClient.decodeString("")
        private val urlErrorSuffix: String = SocialWebChromeClient.decodeString("")
        private val blankUrlMessage: String = SocialWebChromeClient.decodeString("")
        private val extraKeyAppView: String = SocialWebChromeClient.decodeString("")

        /**
         * Open a new WebView-based UI flow
         *
         * @param activity The current Activity which will be used to launch a new activity in which the WebView flow will be presented.
         * @param url The URL to be loaded in the browser.
         * @param playerId Optional player id added to the parameters passed to the web page.
         * @param appView The screen reported for this flow.
         * @param netflixActivityId The session key attached to the launch intent.
         */
        fun startActivity(
            activity: Activity,
            url: String,
            playerId: String? = null,
            appView: AppView,
            netflixActivityId: String
        ) {
            // buildIntent throws for a bad URL before anything is launched, so no activity starts
            // in that case.
            val intent = buildIntent(activity, url, playerId, appView)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            activity.startActivity(intent)
        }

        private fun buildIntent(context: Context, url: String, playerId: String?, appView: AppView): Intent {
            // An empty URL and any non-network URL are rejected with IllegalArgumentException, so
            // startActivity propagates the exception to its caller.
            if (StringUtils.isEmpty(url)) {
                throw IllegalArgumentException(blankUrlMessage)
            } else {
                if (!URLUtil.isNetworkUrl(url)) {
                    throw IllegalArgumentException(urlErrorPrefix + url + urlErrorSuffix)
                }
                val intent = Intent(context, ExternalLinkActivity::class.java)
                intent.putExtra(urlExtraKey, url)
                intent.putExtra(extrasBundleKey, buildExtras(context, playerId))
                // uiScreen maps this ordinal back to an AppView, which works only while both sides
                // share the same AppView ordering.
                intent.putExtra(extraKeyAppView, appView.ordinal)
                return intent
            }
        }

        /**
         * Identification parameters which are appended to the URLs loaded in the WebView.
         */
        private fun buildExtras(context: Context, playerId: String?): Bundle {
            // playerId is added only when non-null, while the other six entries are always
            // present. The SDK entry is the numeric API level written as text, so API level 34 is
            // stored as "34".
            val params = Bundle()
            if (playerId != null) {
                params.putString(keyPlayerId, playerId)
            }
            params.putString(keyPlatform, platformValue)
            params.putString(keyPackageName, context.applicationContext.packageName)
            params.putString(keyClientId, IdentityBase.buildDeviceName())
            params.putString(keyDeviceId, DeviceUtils.getDeviceId(context))
            params.putString(sdkSourceKey, sdkSourceValue)
            params.putString(keySdkVersion, Build.VERSION.SDK_INT.toString())
            return params
        }

    }
}
