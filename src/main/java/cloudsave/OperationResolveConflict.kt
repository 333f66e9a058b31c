package cloudsave

import android.content.Context
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveLogs.logClResolveResponse
import app.cloudsave.BaseResult
import app.cloudsave.OperationStatus
import app.cloudsave.StatusResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.user.UserAgent
import cloudsave.db.ConflictData
import cloudsave.db.SlotDatabase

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
    val cloudSaveCl: CloudSaveClient,
    val requestUuid: String,
) : CloudSaveOperation(callerGuid, reqSlotId, getUserAgent, database) {
    val owner: String get() = callerGuid
    val cloudSaveClient: CloudSaveClient get() = cloudSaveCl

    override fun createResult(
        slotId: String?,
        snapshotId: String?,
        errorDescription: String?,
        requestUuid: String?,
        status: OperationStatus,
        conflictData: ConflictData?,
    ): BaseResult {
        val resolved = CloudSaveClientProvider.helper.resolveStatus(status, slotId, callerGuid, userAgent.currentProfileGuid)
        cloudSaveCl.logClResolveResponse(resolution, reqSlotId, null, resolved.name)
        return StatusResult(resolved, errorDescription)
    }

    suspend fun resolveConflict(): BaseResult {
        val local = CloudSaveClientProvider.fetchSlotTuple(callerGuid, reqSlotId, databaseManager).local
        if (resolution == ConflictResolution.KEEP_REMOTE || local == null) {
            databaseManager.deleteLocalSlot(callerGuid, reqSlotId)
            return createResult(reqSlotId, null, null, requestUuid, OperationStatus.OK, null)
        }
        val slot = CloudSaveClientProvider.helper.createSlot(callerGuid, reqSlotId, requestUuid, null, local.data)
        persistSlot(slot, false)
        return uploadSnapshot(TAG, slot, cloudSaveCl)
    }

    private companion object {
        const val TAG = "nf_zenvadex_OperationResolveConflict"
    }
}
