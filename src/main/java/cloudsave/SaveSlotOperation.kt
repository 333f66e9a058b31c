/*
 * Builds the reply for a save-slot write request. It extends CloudSaveOperation and passes the
 * caller guid, slot id, user agent and database up to it. createResult resolves the status against
 * the caller and current profile, then logs the write. It returns a ConflictStatusResult that
 * carries conflict data only when a local slot is supplied.
 */
package cloudsave

import android.content.Context
import app.cloudsave.BaseResult
import app.cloudsave.ConflictStatusResult
import app.cloudsave.OperationStatus
import cloudsave.db.ConflictData
import cloudsave.db.SlotDatabase
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveLogs
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

internal class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    val applicationContext: Context,
    databaseManager: SlotDatabase,
    val base64Content: String,
    val cloudSaveCl: CloudSaveClient,
    val reqUuid: String,
    private val forceSave: Boolean
) : CloudSaveOperation(callerGuid, reqSlotId, userAgent, databaseManager) {

    companion object {
        private const val TAG_OPERATION_SAVE = "nf_zenvadex_OperationSaveSlot"
    }

    /**
     * prevHash passes through unchanged. localSlot alone decides whether the result carries a
     * conflict payload.
     */
    override fun createResult(
        slotId: String?,
        clDetail: String?,
        prevHash: String?,
        data: String?,
        status: OperationStatus,
        localSlot: ConflictData?
    ): BaseResult {
        val slotSyncHelper = CloudSaveClientProvider.slotSyncHelper
        // Both the caller guid and the current profile guid are passed, so the final status can
        // depend on a profile switch.
        val conflictState = slotSyncHelper.resolveStatus(status, slotId, guid, userAgent.currentProfileGuid)
        // this.slotId is the operation's own id from the base class. The parameter slotId reaches
        // only resolveStatus and the debug line.
        CloudSaveLogs.logClWriteResponse(cloudSaveCl, CloudSaveWriteType.saveSlot, this.slotId, clDetail, conflictState.name)
        return if (localSlot == null) {
            Log.debug("$TAG_OPERATION_SAVE", "sendResponse: $guid, $slotId, $data, ${conflictState.name}, ")
            ConflictStatusResult(conflictState, null, prevHash)
        } else {
            slotSyncHelper.logSlotTuple(
                TAG_OPERATION_SAVE,
                guid,
                this.slotId,
                data,
                conflictState,
                localSlot
            )
            // The conflict payload is built only from the stored local slot.
            val conflictUnion = slotSyncHelper.buildConflict(localSlot)
            ConflictStatusResult(conflictState, conflictUnion, prevHash)
        }
    }
}
