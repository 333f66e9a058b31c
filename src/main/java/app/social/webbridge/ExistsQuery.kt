package app.social.webbridge

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The social web view's client: pages load inside the view; once one has loaded it gets the safe-area insets, and a failed page load is unrecoverable. */
class ExistsQuery(private val context: Context) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        (view as? SingletonWebView)?.setUpSafeArea()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) SocialWebBridge.getInstance().unrecoverableError()
    }
}
