/*
 * Routes user status callbacks to AchievementSync and launches the sync work on the IO dispatcher,
 * so each callback returns at once. a(success) skips the work when the last known availability is
 * neither UNKNOWN nor AVAILABLE. Otherwise it checks availability and then syncs the current
 * profile with the syncer's repository and reporter. b() runs syncProfiles before the availability
 * check, and a() and b(success) do nothing.
 */
package app.achievements

import app.availability.Availability
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.unity3d.player.UnityPlayerActivity.adjustValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// UserStatusListener implementation
class UserStatusHandler(
    private val achievementSyncer: AchievementSync,
    private val userAgent: UserAgent
) : UserStatusListener {

    override fun a() {
    }

    override fun a(reason: UserAgent.LogoutReason?) {
        Log.a(adjustValue("001632000D090E00040B1D080F1A340E24150B1E19"), "onLogout userStatusListener ")
    }

    override fun a(success: Boolean) {
        if (success) {
            Log.a(
                "nf_achievementUiAgent",
                adjustValue("011E3D1301070E09172D180C0F09044710010B023E150F1512163E0703190400041545")
            )
            // Only UNKNOWN or AVAILABLE let the sync go ahead, so a known state that is neither
            // one blocks it.
            if (achievementSyncer.availability.state != Availability.UNKNOWN &&
                achievementSyncer.availability.state != Availability.AVAILABLE
            ) {
                // In this branch the state is not AVAILABLE, so the boolean appended to the
                // message is always false.
                Log.a(
                    "nf_achievementUiAgent",
                    adjustValue("1D1B04111E080902521C150B130B120F451D00201F0E08080B0031061103060B4D47") +
                            (achievementSyncer.availability.state == Availability.AVAILABLE)
                )
                return
            }
            CoroutineScope(Dispatchers.IO).launch {
                achievementSyncer.checkAvailabilityAndSync(userAgent)
                // This runs only after checkAvailabilityAndSync has returned in the same
                // coroutine, and the profile guid is read at this point.
                achievementSyncer.syncProfile(
                    userAgent.getCurrentProfileGuid(),
                    achievementSyncer.repository,
                    achievementSyncer.reporter
                )
            }
        }
    }

    override fun b() {
        Log.a(
            adjustValue("001632000D090E00040B1D080F1A340E24150B1E19"),
            "onLogin - initAfterProfileSelection userStatusListener"
        )
        CoroutineScope(Dispatchers.IO).launch {
            // The order here is the reverse of a(success): profiles are synced before availability
            // is checked.
            achievementSyncer.syncProfiles(userAgent)
            achievementSyncer.checkAvailabilityAndSync(userAgent)
        }
    }

    override fun b(success: Boolean) {
    }
}
