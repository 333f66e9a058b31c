/*
 * Callbacks for bridge readiness and fatal page errors, which SocialWebBridge runs on the main
 * thread.
 */
package app.social.webbridge

interface WebBridgeReadyListener {
    fun onWebBridgeReady()
    fun onUnrecoverableError()
}
