/*
 * Resolves a save-slot conflict for one profile and reports the outcome to a listener. An
 * OperationResolveConflict is built and run on the IO dispatcher. Any exception becomes an error
 * StatusResult after it is reported and logged. Either result then goes to the listener through
 * the service's withNonCancellable wrapper.
 */
package cloudsave

import app.cloudsave.OperationStatus
import app.cloudsave.StatusResult
import app.cloudsave.StatusResultCallback
import com.netflix.games.storage.blobs.ConflictResolution
import cloudsave.db.SlotDatabase
import kotlinx.coroutines.Dispatchers
import app.cloudsaverequests.CloudSaveLogs.logClResolveResponse
import kotlinx.coroutines.withContext

private class ResolveConflictLambda2(
    private val profileGuid: String,
    private val slotId: String,
    private val service: CloudSaveOperationManager,
    private val database: SlotDatabase,
    private val resolution: ConflictResolution,
    private val listener: StatusResultCallback
) {
    suspend operator fun invoke() {
        val status: OperationStatus = OperationStatus.OK

        // ── Resolve the conflict ───────────────────────────────────
        val result: StatusResult = try {
            // Each invocation builds a new operation with a fresh request UUID, so repeated
            // resolves of the same slot get distinct ids.
            val operation = OperationResolveConflict(
                profileGuid,
                slotId,
                getUserAgent = service.userAgent,
                service.appContext,
                database = database,
                resolution = resolution,
                cloudSaveCl = service.cloudSaveCl,
                requestUuid = CloudSaveClient.generateUuid()
            )

            // The caller suspends until the IO-dispatched operation returns the StatusResult that
            // the listener receives.
            withContext(Dispatchers.IO) {
                ResolveConflictLambda(operation)()
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or running the operation land here, and their
            // status is derived from the profile rather than fixed.
            val errorStatus = service.resolveProfileError(profileGuid)
            service.reportError("resolveConflict(\"$slotId\") threw an exception", errorStatus, e)
            // The resolve response is logged with null in place of a response and the error status
            // name.
            service.cloudSaveCl.logClResolveResponse(resolution, slotId, null, errorStatus.name)
            StatusResult(errorStatus)
        }

        // ── Notify the listener ────────────────────────────────────
        service.withNonCancellable(
            ResolveCallbackLambda(
                listener = listener,
                result = result
            )::invoke
        )
    }
}
