/*
 * Implements the player access API on top of an access service and a coroutine context supplied by
 * the caller. Requests for an auth code or for player access are launched as coroutines in that
 * context, so the calls return before any work finishes. The auth code response passes through
 * DeepLinkHelper, with this object as the DeepLinkSupport, and the callback is then run on the
 * Main dispatcher. Button visibility and event handler registration go straight to the platform
 * objects held by the access service. A newly registered handler is also sent the service's stored
 * access event, if one exists.
 */
package access

import android.app.Activity
import app.backend.GameSessionAgent
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.mediaclient.Log
import deeplink.DeepLinkHelper
import deeplink.DeepLinkLogger
import deeplink.DeepLinkSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import platform.AchievementsPlatform
import platform.DeepLinkResult

class AccessClientImpl(
    internal val accessService: AccessServiceImpl,
    private val logger: AchievementsPlatform,
    tag: String,
    override val coroutineContext: CoroutineContext
) : AccessApi,
    CoroutineScope,
    DeepLinkSupport {
    private val mutex = Mutex()

    /**
     * Hands this object, the result and the block to DeepLinkHelper, which returns the result that
     * callers receive.
     */
    fun handleResult(
        block: Function1<@kotlin.ParameterName(name = "result") NetflixResult<*>, Unit>,
        netflixResult: NetflixResult<*>
    ): NetflixResult<*> = DeepLinkHelper.handleResult(this, netflixResult, block)

    override fun getName(): String = TAG

    fun handleDeepLinkResult(
        result: DeepLinkResult,
        block: Function1<@kotlin.ParameterName(name = "result") DeepLinkResult, Unit>
    ): DeepLinkResult = DeepLinkHelper.handleResult(this, result, block)

    /**
     * The AchievementsPlatform passed to the constructor also serves as this object's
     * DeepLinkLogger.
     */
    override fun getLogger(): DeepLinkLogger = logger

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        // The work runs in the constructor's coroutineContext, so the caller returns at once and
        // the callback fires later.
        launch {
            // With no game session, a null session id is passed to the auth code request.
            val gameSession = accessService.gameSession as GameSessionAgent?
            val response =
                PlayerAuthCodeRequest(accessService.requestManager, gameSession?.getSessionId())
                    .requestAuthCode(accessService.context)
            val result = DeepLinkHelper.handleResult(this@AccessClientImpl, response)
            // The callback is switched to the Main dispatcher, whatever dispatcher ran the
            // request.
            withContext(Dispatchers.Main) { callback.deliverAuthCodeResult(result) }
        }
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.d("nf_AccessServiceImpl", "hideNetflixAccessButton activity=$activity")
        accessService.platform.menuButtonController.hideNetflixMenuButton(activity)
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
        // The handler is added before the replay below, so it also gets every event emitted after
        // this point.
        accessService.platform.accessEvents.eventHandlers.add(eventHandler)
        // Immediately send the last emitted state if there is one
        if (accessService.playerAccessEvent.current != null || accessService.playerAccessEvent.previous != null) {
            eventHandler.onPlayerAccessChanged(accessService.playerAccessEvent)
        }
    }

    override fun requestPlayerAccess(callback: Callback<*>) {
        launch { handlePlayerAccessRequest(callback) }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        Log.d("nf_AccessServiceImpl", "showNetflixAccessButton activity=$activity")
        accessService.platform.menuButtonController.showNetflixMenuButton(accessService.context, activity, 2)
    }

    override fun showNetflixAccessUIIfNecessary() {
        launch { showAccessUiIfNecessary() }
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        accessService.platform.accessEvents.eventHandlers.remove(eventHandler)
    }

    companion object {
        private const val TAG = "AccessClientImpl"
    }
}
