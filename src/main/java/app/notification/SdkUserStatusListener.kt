/*
 * Listens for user status events on behalf of a NotificationAgent. Login, logout and status
 * changes are only logged or ignored; only a successful profile change rebuilds the agent's
 * notifications.
 */
package app.notification

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class SdkUserStatusListener(
    private val owner: NotificationAgent,
    private val socialFeatureEnabled: Boolean
) : UserStatusListener {

    override fun onLogin() {
        Log.d("PrideLioAgentImpl", "onLogin - initAfterProfileSelection userStatusListener")
    }

    override fun onUserStatusChanged() {}

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        Log.d("PrideLioAgentImpl", "onLogout userStatusListener ")
    }

    override fun onProfileChange(success: Boolean) {
        if (success) {
            Log.d("PrideLioAgentImpl", "onProfileChange userStatusListener ")
            // stop old after profile switch & re-init
            owner.notificationManager?.stop()
            owner.initNotifications(socialFeatureEnabled)
        }
    }

    override fun onUserStatusResult(success: Boolean) {}

}
