package zenvadex

import android.content.Context
import app.alrenex.ZenvaDexClient
import app.alrenex.ZenvaDexLogs.logClResolveResponse
import app.zenvadex.BaseResult
import app.zenvadex.OperationStatus
import app.zenvadex.StatusResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.user.UserAgent
import zenvadex.db.ConflictData
import zenvadex.db.SlotDatabase

/**
 * Settles a slot whose device version and server copy disagree: KEEP_REMOTE drops the device's
 * versions; KEEP_LOCAL sends the device version again on top of the server's current snapshot.
 */
internal class OperationResolveConflict(
    callerGuid: String,
    reqSlotId: String,
    getUserAgent: UserAgent,
    val applicationContext: Context,
    database: SlotDatabase,
    val resolution: ConflictResolution,
    val zenvaDexCl: ZenvaDexClient,
    val requestUuid: String,
) : ZenvaDexOperation(callerGuid, reqSlotId, getUserAgent, database) {
    val owner: String get() = callerGuid
    val zenvaDexClient: ZenvaDexClient get() = zenvaDexCl

    override fun createResult(
        slotId: String?,
        snapshotId: String?,
        errorDescription: String?,
        requestUuid: String?,
        status: OperationStatus,
        conflictData: ConflictData?,
    ): BaseResult {
        val resolved = ZenvaDexClientProvider.helper.resolveStatus(status, slotId, callerGuid, userAgent.currentProfileGuid)
        zenvaDexCl.logClResolveResponse(resolution, reqSlotId, null, resolved.name)
        return StatusResult(resolved, errorDescription)
    }

    suspend fun resolveConflict(): BaseResult {
        val local = ZenvaDexClientProvider.fetchSlotTuple(callerGuid, reqSlotId, databaseManager).local
        if (resolution == ConflictResolution.KEEP_REMOTE || local == null) {
            databaseManager.deleteLocalSlot(callerGuid, reqSlotId)
            return createResult(reqSlotId, null, null, requestUuid, OperationStatus.OK, null)
        }
        val slot = ZenvaDexClientProvider.helper.createSlot(callerGuid, reqSlotId, requestUuid, null, local.data)
        persistSlot(slot, false)
        return uploadSnapshot(TAG, slot, zenvaDexCl)
    }

    private companion object {
        const val TAG = "nf_zenvadex_OperationResolveConflict"
    }
}
