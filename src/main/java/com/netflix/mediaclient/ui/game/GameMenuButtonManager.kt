/*
 * Keeps one games-menu popup button per activity, keyed by the activity's hash code, and answers
 * the SDK's queries about whether that button is showing and where it sits. `show` and `hide`
 * return a result right away and then change the popup and map on the main thread in coroutines.
 * Lifecycle callbacks dismiss a popup and drop its map entry when its activity finishes or is
 * destroyed. Each map entry is an immutable holder, so every change replaces it with a copy.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import app.lifecycle2.ActivityCallbackAdapter
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuActivity
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default context pairs the main dispatcher with a SupervisorJob, so one launched coroutine
 * failing does not cancel the others.
 */
class GameMenuButtonManager(
    val sdkUILogger: SdkUICL,
    application: Application,
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineName(GamesMenuPopupWindow.dZt(""))
) : GamesMenuButtonInfoProvider, CoroutineScope {
    /**
     * Set by `show` whenever it gets a non-null agent, even one that is not logged in. A null
     * argument leaves the previous value in place, and `showButton` reuses it.
     */
    var userAgent: UserAgent? = null
    /**
     * Entries survive `hide` with isShowing false, so a later `showButton` still finds the last
     * location.
     */
    private val activityHashCodePopupWindowMap = mutableMapOf<Int, GamesMenuPopupWindowHolder>()

    init {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbackAdapter() {
            override fun onActivityPaused(activity: Activity) {
                // A finishing activity is cleaned up at pause, before its destroy callback runs.
                if (activity.isFinishing) {
                    cleanUpGameMenuPopupWindow(activity.hashCode())
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                cleanUpGameMenuPopupWindow(activity.hashCode())
            }
        })
    }

    /**
     * Fails with error -3 and logs an API error when the agent is null or not logged in. Otherwise
     * it returns success at once, before the popup is actually shown.
     */
    fun show(userAgent: UserAgent?, activity: Activity, location: Int): NetflixResult<Unit> =
        userAgent?.apply { this@GameMenuButtonManager.userAgent = this }
            .takeIf { it?.isUserLoggedIn == true }
            ?.also {
                sdkUILogger.logShowNetflixAccessButtonApi()
                launch {
                    // Forces the main thread even if a caller passed a scope context with another
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        // An existing holder keeps its popup and only takes the new flag and
                        // location. A new popup logs presentation and opens DiscoveryMenuActivity
                        // when tapped.
                        activityHashCodePopupWindowMap[activity.hashCode()] =
                            activityHashCodePopupWindowMap[activity.hashCode()]
                                ?.copy(isShowing = true, location = location)
                                ?: GamesMenuPopupWindowHolder(
                                    GamesMenuPopupWindow(
                                        activity,
                                        sdkUILogger::logNetflixAccessButtonPresented,
                                        {
                                            sdkUILogger.logNetflixAccessButtonSelected()
                                            activity.startActivity(Intent(activity, DiscoveryMenuActivity::class.java))
                                        }
                                    ),
                                    true,
                                    location
                                )
                        activityHashCodePopupWindowMap[activity.hashCode()]
                            ?.gamesMenuPopupWindow
                            ?.show(this@GameMenuButtonManager.userAgent, activity, true)
                    }
                }
            }
            ?.let { NetflixResult.withData(Unit) }
            ?: sdkUILogger.logNetflixAccessButtonApiError(
                GamesMenuPopupWindow.dZt(""),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
                .run {
                    // Reached only when the agent check above yields null.
                    NetflixResult.withError(-3)
                }

    /**
     * True only when the holder is marked showing and the popup reports its header text as
     * showing. A missing entry gives false.
     */
    override fun isWelcomeMessageShowing(activity: Activity): Boolean =
        activityHashCodePopupWindowMap[activity.hashCode()]
            ?.takeIf { it.isShowing }
            ?.gamesMenuPopupWindow
            ?.takeIf { it.isHeaderTextShowing }
            ?.run {
                return true
            }
            ?: false

    /**
     * Returns an empty Rect when the activity has no entry or it is hidden.
     */
    override fun getLocation(activity: Activity): Rect =
        activityHashCodePopupWindowMap[activity.hashCode()]
            ?.takeIf { it.isShowing }
            ?.run {
                // Screen bounds of the popup's content view
                val screenPosition = IntArray(2)
                gamesMenuPopupWindow.contentView.getLocationOnScreen(screenPosition)
                // For example, position (100, 200) with a 50×40 view gives Rect(100, 200, 150,
                // 240).
                return Rect(
                    screenPosition[0],
                    screenPosition[1],
                    gamesMenuPopupWindow.contentView.width + screenPosition[0],
                    gamesMenuPopupWindow.contentView.height + screenPosition[1]
                )
            }
            ?: Rect()

    /** Shows the button on the activity for the last user agent, where it last stood (2 as the access API shows it). */
    override fun showButton(activity: Activity) {
        show(userAgent, activity, activityHashCodePopupWindowMap[activity.hashCode()]?.location ?: 2)
    }

    fun clearAll() {
        GamesMenuPopupWindow.reset()
        // Iterates over a copy of the keys, so removals made by the clean-up cannot disturb the
        // loop.
        activityHashCodePopupWindowMap.keys.toList().forEach { cleanUpGameMenuPopupWindow(it) }
    }

    /**
     * Always returns success. A missing entry is only logged as an API error later, inside the
     * coroutine.
     */
    fun hide(activity: Activity): NetflixResult<Unit> =
        activity.hashCode().also { activityHashCode ->
            launch {
                withContext(Dispatchers.Main) {
                    activityHashCodePopupWindowMap[activityHashCode]?.apply popupWindow@{
                        gamesMenuPopupWindow.dismiss()
                        // Keeps the entry and its location rather than removing it, unlike
                        // `cleanUpGameMenuPopupWindow`.
                        activityHashCodePopupWindowMap[activityHashCode] =
                            this@popupWindow.copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    } ?: sdkUILogger.logNetflixAccessButtonApiError(
                        GamesMenuPopupWindow.dZt(""),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                }
            }
        }
            .let { NetflixResult.withData(Unit) }

    /**
     * Resets only the popup class's shared state. The map and its popups are left as they are.
     */
    fun reset() {
        GamesMenuPopupWindow.reset()
    }

    private fun cleanUpGameMenuPopupWindow(activityHashCode: Int) {
        launch {
            withContext(Dispatchers.Main) {
                activityHashCodePopupWindowMap[activityHashCode]?.apply popupWindow@{
                    gamesMenuPopupWindow.dismiss()
                    activityHashCodePopupWindowMap[activityHashCode] = this.copy(isShowing = false)
                    sdkUILogger.logHideNetflixAccessButtonApi()
                } ?: sdkUILogger.logNetflixAccessButtonApiError(
                    GamesMenuPopupWindow.dZt(""),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            }

            // Runs after the main-thread block finishes, so the entry is dismissed and marked
            // hidden before it is removed.
            activityHashCodePopupWindowMap.remove(activityHashCode)
        }
    }

    companion object {}

    /**
     * Immutable, so `show`, `hide` and the clean-up all swap in a copy instead of mutating it.
     */
    data class GamesMenuPopupWindowHolder(
        val gamesMenuPopupWindow: GamesMenuPopupWindow,
        val isShowing: Boolean,
        val location: Int
    ) {
        private companion object {
            private val toStringPrefix = GamesMenuPopupWindow.dZt("")
            private val toStringFirstSeparator = GamesMenuPopupWindow.dZt("")
            private val toStringSecondSeparator = GamesMenuPopupWindow.dZt("")
        }

        /**
         * Builds the same field order as a data class's default string, using the prefix and
         * separators held in the companion.
         */
        override fun toString() = buildString {
            append(toStringPrefix)
            append(gamesMenuPopupWindow)
            append(toStringFirstSeparator)
            append(isShowing)
            append(toStringSecondSeparator)
            append(location)
            append(')')
        }
    }
}
