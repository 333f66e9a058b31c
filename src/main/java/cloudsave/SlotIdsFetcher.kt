/*
 * Fetches the caller's slot IDs by building a GetIdsOperation from the manager's user agent,
 * context and client, then running it on the IO dispatcher. Any exception is reported and turned
 * into an empty result that carries a profile error. The outcome is then passed to the callback.
 */
package cloudsave

import app.cloudsave.SlotIdsResult
import app.cloudsave.SlotIdsResultCallback
import com.netflix.cl.model.game.CloudSaveReadType
import cloudsave.db.SlotDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cloudsaverequests.CloudSaveLogs

class SlotIdsFetcher(
    private val callerGuid: String,
    private val repository: CloudSaveOperationManager,
    private val database: SlotDatabase,
    private val source: String,
    private val callback: SlotIdsResultCallback
) {
    /**
     * Must run inside a coroutine, and its outcome reaches the callback rather than being
     * returned.
     */
    suspend fun run() {
        val result = try {
            val operation = GetIdsOperation(
                callerGuid,
                repository.userAgent,
                repository.appContext,
                database,
                repository.cloudSaveCl,
                source
            )

            withContext(Dispatchers.IO) { operation.runOperation() }
        } catch (originalException: Exception) {
            // The status is looked up from the caller's guid only, because the exception is not
            // passed in, so every kind of failure maps to the same status for a given caller.
            val profileError = repository.resolveProfileError(callerGuid)
            repository.reportError(
                "getSlotIds() threw an exception",
                profileError,
                originalException
            )

            // The read is still logged with null data fields, tagged with the error name.
            CloudSaveLogs.logClReadResponse(
                repository.cloudSaveCl,
                CloudSaveReadType.getIds,
                null,
                null,
                profileError.name
            )

            SlotIdsResult(slotIds = emptyList(), status = profileError)
        }

        // The success and failure paths both converge here, so the callback receives exactly one
        // result.
        repository.withNonCancellable {
            callback.onResult(result)
        }
    }
}
