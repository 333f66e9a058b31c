package zenvadex

import android.content.Context
import alrenex.MutateSlotResponse
import app.zenvadex.OperationStatus
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import zenvadex.db.ConflictData
import zenvadex.db.SlotDatabase

/** The helpers of [ZenvaDexClient] as the delete operation calls them. */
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
    ): Slot = ZenvaDexClient.createSlot(profile, slotId, awaitingResponseUuid ?: lastAttemptedUuid, null, null, id)
        .also { if (refreshedGuid != null) it.profileGuid = refreshedGuid }

    fun isOffline(context: Context) = ZenvaDexClient.isOffline(context)
    fun isNetworkError(status: OperationStatus) = ZenvaDexClient.isNetworkError(status)
    suspend fun deleteSlots(callerGuid: String?, db: SlotDatabase) = ZenvaDexClient.deleteSlots(callerGuid, db)
    suspend fun fetchSlotTuple(callerGuid: String, slotId: String, db: SlotDatabase) = ZenvaDexClient.fetchSlotTuple(callerGuid, slotId, db)
    fun slotFromResponse(callerGuid: String, response: MutateSlotResponse) = ZenvaDexClient.slotFromResponse(callerGuid, response)
    fun createLocalSlot(callerGuid: String, slot: Slot) = ZenvaDexClient.createLocalSlot(callerGuid, slot)
    fun resolveStatus(status: OperationStatus, slotId: String?, callerGuid: String, currentGuid: String?) =
        ZenvaDexClient.resolveStatus(status, slotId, callerGuid, currentGuid)
    fun logSlotTuple(tag: String, profile: String, slotId: String, uuid: String?, status: OperationStatus, conflict: ConflictData) =
        ZenvaDexClient.logSlotTuple(tag, profile, slotId, uuid, status, conflict)
    fun buildConflict(tuple: ConflictData?) = tuple?.let { ZenvaDexClient.buildConflict(it) }
}
