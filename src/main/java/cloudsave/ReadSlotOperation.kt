package cloudsave

import android.content.Context
import app.cloudsave.OperationStatus
import app.cloudsave.SlotInfoResult
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger
import cloudsaverequests.FetchSlotRequest
import cloudsave.db.ConflictData
import cloudsave.db.SlotDatabase
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class ReadSlotOperation(
        val callerGuid: String,
        val reqSlotId: String,
        val userAgent: UserAgent,
        val applicationContext: Context,
        val databaseManager: SlotDatabase,
        val cloudSaveCl: CloudSaveClient,
        val reqUuid: String
) {
    companion object {
        const val NO_FLAGS = 0
    }

    suspend fun execute(): SlotInfoResult {
        // Does a network fetch for the slot reqSlotId.
        // Unless there was a network error, the fetched slot is saved locally, or the local slot is
        // deleted when the response has no slot data
        val fetchResponse = FetchSlotRequest(reqSlotId, userAgent, reqUuid, cloudSaveCl).fetchSlot()

        // database operations are not run if there was a network error
        if (!helper.isNetworkError(fetchResponse.responseStatus)) {
            if (fetchResponse.base64String != null) {
                databaseManager.saveSlot(helper.slotFromResponse(callerGuid, fetchResponse))
            } else {
                databaseManager.deleteSlot(callerGuid, reqSlotId)
            }
        }

        val responseStatus = resolveStatus(fetchResponse.responseStatus, fetchResponse.errorDescription)

        helper.deleteSlots(callerGuid, databaseManager)

        return responseStatus
    }

    // Determines the operation status
    suspend fun resolveStatus(status: OperationStatus, errorDescription: String?): SlotInfoResult {
        val slotTuple = helper.fetchSlotTuple(callerGuid, reqSlotId, databaseManager)
        var code = status

        // Both a local and a remote slot exist
        if (slotTuple.local != null && slotTuple.remote != null) {
            // When offline, a local slot with sync status 1 keeps the incoming status. Otherwise,
            // and always when online, having both slots is a conflict.
            code = if (helper.isOffline(applicationContext) && slotTuple.remote != null) {
                if(slotTuple.local?.syncStatus == 1) {
                    status
                } else {
                    OperationStatus.SLOT_CONFLICT
                }
            } else {
                OperationStatus.SLOT_CONFLICT
            }
        }

        if (helper.isOffline(applicationContext) && (slotTuple.local == null && slotTuple.remote == null)) {
            // When offline and neither slot is stored, the slot id cannot be confirmed.
            code = OperationStatus.ERROR_UNKNOWN_SLOT_ID
        }


        // A local slot without a checksum is reported as unknown
        if (slotTuple.local != null && slotTuple.local?.checksum == null) {
            // This check and the network error branch below run after the conflict check, so
            // either one replaces SLOT_CONFLICT.
            code = OperationStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (helper.isNetworkError(status) && (slotTuple.local != null || slotTuple.remote != null)) {
            // if we got a network error and any slot was found, we return OK
            code = OperationStatus.OK
        }

        Log.a("nf_zenvadex_OperationReadSlot", "getReadResponseStatus: code: $code, slotTuple.local: ${slotTuple.local != null}, slotTuple.remote: ${slotTuple.remote != null}")

        return toResponse(code, slotTuple, errorDescription)
    }

    fun toResponse(
            status: OperationStatus,
            slotTuple: ConflictData,
            errorDescription: String?
    ): SlotInfoResult {
        var responseStatus = status
        var responseSlotTuple = slotTuple

        // If UserProfile changed in the middle of the operation
        if (callerGuid != userAgent.currentProfileGuid) {
            // A profile switch overrides every other status and drops both slots, so no slot data
            // for the earlier profile is returned.
            responseStatus = OperationStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            responseSlotTuple = ConflictData(null, null)
        } else if (helper.isOffline(applicationContext)) {
            // Out of local and remote slot return only the local slot when its sync status is 1
            if (responseSlotTuple.remote != null && responseSlotTuple.local?.syncStatus == 1) {
                // Dropping the remote slot means no conflict is built. This matches resolveStatus
                // keeping its status for sync status 1.
                responseSlotTuple = ConflictData(responseSlotTuple.local, null);
            }
        }

        helper.logSlotTuple("nf_zenvadex_OperationReadSlot", callerGuid, reqSlotId, reqUuid, responseStatus, responseSlotTuple)


        // The read event prefers remote values and uses the local ones only when there is no
        // remote slot.
        val version = responseSlotTuple.remote?.version
                ?: responseSlotTuple.local?.version

        val checksum = responseSlotTuple.remote?.checksum
                ?: responseSlotTuple.local?.checksum

        (cloudSaveCl as CloudSaveEventLogger).logReadEvent(CloudSaveReadType.readId, reqSlotId, version, responseStatus.name, checksum)

        return if (responseSlotTuple.local != null && responseSlotTuple.remote != null) {
            // With both slots present the blob is left empty and the data is returned in the
            // conflict.
            SlotInfoResult(Base64BlobContainer(null, null), responseStatus, helper.buildConflict(responseSlotTuple), errorDescription)
        } else {
            // An empty local slot falls back to the remote one.
            val slot = responseSlotTuple.local?.takeUnless { it.isEmpty() }
                    ?: responseSlotTuple.remote
            SlotInfoResult(Base64BlobContainer(slot?.base64Data, slot?.checksum), responseStatus, null, errorDescription)
        }
    }
}
