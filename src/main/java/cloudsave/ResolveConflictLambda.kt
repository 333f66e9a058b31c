/*
 * Runs the resolver's conflict resolution after logging the slot, the owner, the request id and
 * the chosen resolution, and casts the result to StatusResult. On any exception it starts
 * PendingSyncLambda in the background, maps the exception to a status, logs it with the client's
 * session, and returns a result built from that status.
 */
package cloudsave

import app.cloudsave.StatusResult
import app.cloudsaverequests.CloudSaveEventLogger
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResolveConflictLambda(private val resolver: OperationResolveConflict) {
    suspend operator fun invoke(): StatusResult {
        val conflictResolution = resolver.resolution
        Log.a(
            "nf_zenvadex_OperationResolveConflict",
            resolver.slotId + ", " + resolver.owner + ", " + resolver.requestUuid + ", data: " + conflictResolution.name
        )
        try {
            return resolver.resolveConflict() as StatusResult
        } catch (e: Exception) {
            val requestUuid = resolver.requestUuid
            val session = (resolver.cloudSaveClient as CloudSaveEventLogger).getSession()
            // Keep the pending sync going in the background while the failure is reported
            CoroutineScope(Dispatchers.IO).launch(block = PendingSyncLambda(resolver, requestUuid))
            val status = CloudSaveClientProvider.slotSyncHelper.statusFromException(e)
            CloudSaveClientProvider.slotSyncHelper.logException(e.message, status, session, e)
            return resolver.createResult(resolver.owner, null, null, requestUuid, status, null) as StatusResult
        }
    }
}
