/*
 * Reacts to a network becoming available by syncing every pending cloud-save slot for the current
 * profile on a background IO coroutine. Syncs are throttled through lastRefreshTime and
 * timeoutMillis on the shared CloudSaveOperationManager, which this callback both reads and
 * updates.
 */
package cloudsave

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Network connectivity callback for cloud save sync operations.
 */
public class NetworkSyncCallback(
    private val syncManager: CloudSaveOperationManager,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {

    public override fun onAvailable(network: Network) {
        val clientHolder = CloudSaveClientProvider.holder
        // Returns early when the client holder reports the app context as blocked, and
        // lastRefreshTime stays unchanged.
        if (clientHolder.isBlocked(syncManager.appContext)) {
            return
        }

        val now = SystemClock.elapsedRealtime()
        val timeSinceLastRefresh = now - syncManager.lastRefreshTime
        val profileGuid = userAgent.currentProfileGuid
        
        // Skips when no profile is active or the last refresh is not older than the timeout. For
        // example, with a 60000 ms timeout, 60000 ms skips and 60001 ms syncs.
        if (profileGuid == null || timeSinceLastRefresh <= syncManager.timeoutMillis) {
            return
        }

        // A new scope is made for each callback, and the launched job is neither awaited nor tied
        // to any lifecycle.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            Log.i(
                "nf_zenvadex_operationmanager",
                "network onAvailable:  sync pending events elapsedTime: ${timeSinceLastRefresh} (${syncManager.timeoutMillis})"
            )
            
            val syncer = SlotFetcher(
                profileGuid,
                userAgent,
                syncManager.appContext,
                syncManager.databaseManager,
                syncManager.cloudSaveCl
            )
            syncer.syncAllPendingSlots()
        }
        
        // The time is stored at launch, not at completion, so even a failed sync holds off the
        // next one.
        syncManager.lastRefreshTime = now
    }
}
