package zenvadex

import app.zenvadex.SlotIdsResult
import app.zenvadex.SlotIdsResultCallback
import com.netflix.cl.model.game.CloudSaveReadType
import zenvadex.db.SlotDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alrenex.ZenvaDexLogs

class SlotIdsFetcher(
    private val callerGuid: String,
    private val repository: ZenvaDexOperationManager,
    private val database: SlotDatabase,
    private val source: String,
    private val callback: SlotIdsResultCallback
) {
    suspend fun run() {
        val result = try {
            val operation = GetIdsOperation(
                callerGuid,
                repository.userAgent,
                repository.appContext,
                database,
                repository.zenvaDexCl,
                source
            )

            withContext(Dispatchers.IO) { operation.runOperation() }
        } catch (originalException: Exception) {
            val profileError = repository.resolveProfileError(callerGuid)
            repository.reportError(
                "getSlotIds() threw an exception",
                profileError,
                originalException
            )

            // The read is still logged with null data fields, tagged with the error name.
            ZenvaDexLogs.logClReadResponse(
                repository.zenvaDexCl,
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
