package cloudsave

import android.content.Context
import cloudsaverequests.MutateSlotResponse
import app.cloudsave.OperationStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import cloudsave.db.ConflictData
import cloudsave.db.SlotDatabase

/** The helpers of [CloudSaveClient] as the delete operation calls them. */
object EgsCsHelper {
    /**
     * A delete in flight (state 3, no data) for request [lastAttemptedUuid], against the server
     * snapshot [id].
     */
    fun createSlot(
        profile: String,
        slotId: String,
        lastAttemptedUuid: String,
        refreshedGuid: String?,
        awaitingResponseUuid: String?,
        id: String?,
    ): Slot = CloudSaveClient.createSlot(profile, slotId, awaitingResponseUuid ?: lastAttemptedUuid, null, null, id)
        .also { if (refreshedGuid != null) it.profileGuid = refreshedGuid }

    fun isOffline(context: Context) = CloudSaveClient.isOffline(context)
    fun isNetworkError(status: OperationStatus) = CloudSaveClient.isNetworkError(status)
    suspend fun deleteSlots(callerGuid: String?, db: SlotDatabase) = CloudSaveClient.deleteSlots(callerGuid, db)
    suspend fun fetchSlotTuple(callerGuid: String, slotId: String, db: SlotDatabase) = CloudSaveClient.fetchSlotTuple(callerGuid, slotId, db)
    fun slotFromResponse(callerGuid: String, response: MutateSlotResponse) = CloudSaveClient.slotFromResponse(callerGuid, response)
    fun createLocalSlot(callerGuid: String, slot: Slot) = CloudSaveClient.createLocalSlot(callerGuid, slot)
    fun resolveStatus(status: OperationStatus, slotId: String?, callerGuid: String, currentGuid: String?) =
        CloudSaveClient.resolveStatus(status, slotId, callerGuid, currentGuid)
    fun logSlotTuple(tag: String, profile: String, slotId: String, uuid: String?, status: OperationStatus, conflict: ConflictData) =
        CloudSaveClient.logSlotTuple(tag, profile, slotId, uuid, status, conflict)
    fun buildConflict(tuple: ConflictData?) = tuple?.let { CloudSaveClient.buildConflict(it) }
}
