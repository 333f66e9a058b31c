/*
 * Starts an availability check and sync on the IO dispatcher when a network becomes available, but
 * only while a current profile exists and availability is still UNKNOWN or more than
 * retryDelayMillis has passed since lastSyncElapsed, the elapsed-time mark shared with
 * AchievementSync.
 */
package app.achievements

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import app.availability.Availability
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity.adjustValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// NetworkCallback implementation
class NetworkStateCallback(
    private val achievementSyncer: AchievementSync,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Log.a(adjustValue("001632000D090E00040B1D080F1A340E24150B1E19"), "network onAvailable")
        val currentElapsed = SystemClock.elapsedRealtime()
        val lastSync = achievementSyncer.lastSyncElapsed
        // With elapsed 50000 and last sync 20000 this is 30000 ms, which is compared against
        // retryDelayMillis below.
        val timeSinceLastSync = currentElapsed - lastSync
        if (userAgent.getCurrentProfileGuid() == null) {
            return
        }
        if (achievementSyncer.availability.state == Availability.UNKNOWN ||
            timeSinceLastSync > achievementSyncer.retryDelayMillis
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val logMessage =
                    adjustValue("011E2C170F080B041002155741") + timeSinceLastSync +
                            adjustValue("42501E04000522131700041E280023060619090202140005")
                Log.a(adjustValue("001632000D090E00040B1D080F1A340E24150B1E19"), logMessage)
                achievementSyncer.checkAvailabilityAndSync(userAgent)
            }
            // This is set on the callback thread right after the launch, not when the sync
            // finishes, so later callbacks within the delay skip the sync unless availability is
            // UNKNOWN.
            achievementSyncer.lastSyncElapsed = currentElapsed
        }
    }
}
