package cloudsave

import app.cloudsave.BaseResult
import app.cloudsave.OperationStatus
import app.cloudsaverequests.CloudSaveClient
import cloudsave.db.ConflictData
import cloudsave.db.SlotDatabase
import cloudsaverequests.CloudSaveRequest
import cloudsaverequests.MutateSlotResponse
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Base for slot operations tied to one caller and one requested slot id. Subclasses only decide
 * how the result object is built.
 */
abstract class CloudSaveOperation(
    @JvmField val callerGuid: String,
    @JvmField val reqSlotId: String,
    @JvmField val userAgent: UserAgent,
    @JvmField val databaseManager: SlotDatabase
) {
    val guid: String get() = callerGuid
    val profileGuid: String get() = callerGuid
    val slotId: String get() = reqSlotId

    /**
     * Every branch of syncSlot ends here, so keep the argument order: slot, snapshot, error text,
     * request id, status, conflict data.
     */
    abstract fun createResult(
        slotId: String?,
        snapshotId: String?,
        errorDescription: String?,
        requestUuid: String?,
        status: OperationStatus,
        conflictData: ConflictData?
    ): BaseResult



    suspend fun syncSlot(slot: Slot, response: MutateSlotResponse): BaseResult {
        // Looked up once before branching, so it reflects whether this request was still pending
        // when the reply arrived.
        val isInFlight = databaseManager.findPendingRequest(callerGuid, response.slotId, response.requestUuid) != null

        // A network failure is reported as OK and leaves both the pending request and the stored
        // slot as they are.
        if (CloudSaveClientProvider.isNetworkError(response.responseStatus)) {
            return createResult(
                response.slotId,
                response.currentSnapshotId,
                null,
                response.requestUuid,
                OperationStatus.OK,
                null
            )
        }

        // branches follow the declaration order of OperationStatus
        return when (response.responseStatus.ordinal) {
            // Ordinal 0 stores the server's copy and drops the pending request, if there is one.
            0 -> {
                if (isInFlight)
                    databaseManager.deletePendingRequest(callerGuid, reqSlotId, response.requestUuid)

                val remoteSlot =
                    CloudSaveClientProvider.slotFromResponse(callerGuid, response)

                databaseManager.upsertSlot(remoteSlot)
                createResult(
                    response.slotId,
                    response.currentSnapshotId,
                    null,
                    response.requestUuid,
                    OperationStatus.OK,
                    null
                )
            }

            // Ordinal 1 stores the remote copy first, so it is saved even when no local request is
            // pending.
            1 -> {

                val remoteSlot =
                    CloudSaveClientProvider.slotFromResponse(callerGuid, response)

                databaseManager.upsertSlot(remoteSlot)

                // With no pending request there is no local edit to compare, so ERROR_NETWORK is
                // returned without conflict data.
                if (!isInFlight) {
                    return createResult(
                        response.slotId,
                        response.currentSnapshotId,
                        null,
                        null,
                        OperationStatus.ERROR_NETWORK,
                        null
                    )
                }

                // The remote slot is written, then the local copy, and only then are both read
                // back as one tuple for the conflict data.
                databaseManager.deletePendingRequest(callerGuid, reqSlotId, response.requestUuid)

                val conflictSlot =
                    CloudSaveClientProvider.createLocalSlot(
                        callerGuid,
                        slot
                    )

                databaseManager.upsertSlot(conflictSlot)

                val conflictData =
                    CloudSaveClientProvider.fetchSlotTuple(
                        callerGuid,
                        reqSlotId,
                        databaseManager
                    )

                // Reports the requested slot id rather than the response's, and passes the
                // received status through unchanged.
                createResult(
                    reqSlotId,
                    conflictData.remoteSlot?.snapshotId,
                    null,
                    null,
                    response.responseStatus,
                    conflictData
                )
            }

            // Ordinal 3 also removes the stored slot for the requested id.
            3 -> {
                if (isInFlight)
                    databaseManager.deletePendingRequest(callerGuid, reqSlotId, response.requestUuid)

                databaseManager.deleteSlot(callerGuid, reqSlotId)

                createResult(
                    response.slotId,
                    response.currentSnapshotId,
                    response.errorDescription,
                    response.requestUuid,
                    response.responseStatus,
                    null
                )
            }

            // These statuses only clear the pending request. The stored slot is kept, and the
            // server's error text is passed on.
            4, 9, 12 -> {
                if (isInFlight)
                    databaseManager.deletePendingRequest(callerGuid, reqSlotId, response.requestUuid)

                createResult(
                    response.slotId,
                    response.currentSnapshotId,
                    response.errorDescription,
                    response.requestUuid,
                    response.responseStatus,
                    null
                )
            }

            // Reports the requested slot id and no error text.
            11 -> {
                if (isInFlight)
                    databaseManager.deletePendingRequest(callerGuid, reqSlotId, response.requestUuid)

                createResult(
                    reqSlotId,
                    response.currentSnapshotId,
                    null,
                    response.requestUuid,
                    response.responseStatus,
                    null
                )
            }

            else -> {
                // Any other ordinal is reported as ERROR_UNKNOWN.
                if (isInFlight)
                    databaseManager.deletePendingRequest(callerGuid, reqSlotId, response.requestUuid)

                createResult(
                    reqSlotId,
                    response.currentSnapshotId,
                    null,
                    response.requestUuid,
                    OperationStatus.ERROR_UNKNOWN,
                    null
                )
            }
        }
    }

    /**
     * When isRefresh is false, the slot is stored exactly as given.
     */
    suspend fun persistSlot(slot: Slot, isRefresh: Boolean) {
        if (isRefresh) {
            // flag the slot and record when it was changed
            slot.syncState = 1
            // Milliseconds since the epoch, stored as a decimal string.
            slot.updatedAt = System.currentTimeMillis().toString()
        }

        databaseManager.deleteLocalSlot(callerGuid, reqSlotId)
        databaseManager.insertSlot(slot)
        CloudSaveClientProvider.deleteSlots(callerGuid, databaseManager)
    }

    suspend fun uploadSnapshot(
        tag: String,
        slot: Slot,
        client: CloudSaveClient
    ): BaseResult {

        // Null when no snapshot is recorded yet. It is passed to the request as is.
        val baseSnapshotId: String? =
            databaseManager.getLatestSnapshotId(callerGuid, reqSlotId)

        val payload = slot.content

        // Only the first 10 characters of the content are logged. Null content logs as "null".
        Log.debug(
            tag,
            "${slot.ownerGuid}, ${slot.slotId}, ${slot.requestUuid} " +
                    "LatestSnapshotId:$baseSnapshotId, " +
                    "content: ${payload?.substring(
                        0,
                        minOf(payload.length, 10)
                    )}"
        )

        // Content and requestUuid must be non-null. A null throws NullPointerException before any
        // request is sent.
        val request = CloudSaveRequest(
            reqSlotId,
            baseSnapshotId,
            slot.content!!,
            slot.requestUuid!!,
            userAgent,
            slot.ownerGuid,
            client
        )

        val response = request.fetchSlot()

        // The reply goes through syncSlot, so the database is updated before the result is
        // returned.
        return syncSlot(slot, response)
    }
}
