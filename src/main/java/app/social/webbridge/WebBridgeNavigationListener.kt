/*
 * Callbacks for page-driven navigation, which SocialWebBridge invokes on the main thread.
 */
package app.social.webbridge

interface WebBridgeNavigationListener {
    fun onOpenUrl(url: String, external: Boolean)
    fun onGoToGame()
    fun onCloseWebView()
    fun onViewReady()
}
