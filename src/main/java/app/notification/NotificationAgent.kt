/*
 * Builds a menu-button controller against the platform's activity tracker, hands it to
 * NotificationHelper to receive its plugins, and keeps it in notificationManager.
 */
package app.notification

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import app.lifecycle2.ActivityTracker
import app.menu.MenuButtonController

class NotificationAgent(
    val applicationContext: Context
) {
    var userStatusListener: SdkUserStatusListener? = null
    var notificationManager: MenuButtonController? = null
    var userAgent: UserAgent? = null
    /**
     * Must be assigned before initNotifications finds a tracker, or reading it inside the let
     * block throws.
     */
    lateinit var gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider

    fun initNotifications(socialFeatureEnabled: Boolean) {
        // With no platform or no activity callbacks, nothing is created and notificationManager
        // keeps its earlier value.
        val agentActivityTracker = NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.activityCallbacks
        agentActivityTracker?.let { tracker: ActivityTracker ->
            val nm = MenuButtonController(applicationContext, tracker, gamesMenuButtonInfoProvider)
            NotificationHelper.register(nm, socialFeatureEnabled)
            notificationManager = nm
        }
    }
}
