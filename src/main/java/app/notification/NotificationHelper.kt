/*
 * Attaches notification plugins to a MenuButtonController. The SDK request plugin is always added;
 * the social plugin is added after it only when the feature flag is on.
 */
package app.notification

import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.menu.MenuButtonController
import social.notification.SocialNotificationPlugin
import payload.SdkNotificationPayload
import session.GameSessionInfo
import session.SdkNotificationRequest
import app.social.SocialFactory
import account.sync.SyncAgent

object NotificationHelper {

    private fun registerNotifications(notificationManager: MenuButtonController, socialFeatureEnabled: Boolean) {
        // The safe cast gives null when the platform or agent is missing. The payload is then
        // built with a null settings store rather than failing.
        val gameFeaturesAgent =
            NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(SyncAgent::class.java) as? SyncAgent
        val payload = SdkNotificationPayload(gameFeaturesAgent?.settingsStore)
        // The gameplay session id is read once here, at registration time.
        val gameSessionProvider = GameSessionInfo(NetflixPlatformProvider.getGamePlaySessionId())
        notificationManager.addPlugin(
            SdkNotificationRequest(
                payload,
                gameSessionProvider
            )
        )

        if (socialFeatureEnabled) {
            val socialComponents = SocialFactory.createComponents()
            notificationManager.addPlugin(SocialNotificationPlugin(socialComponents))
        }
    }

    fun register(notificationManager: MenuButtonController, socialFeatureEnabled: Boolean) {
        registerNotifications(notificationManager, socialFeatureEnabled)
    }
}
