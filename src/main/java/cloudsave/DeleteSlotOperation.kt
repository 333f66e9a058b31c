/*
 * Deletes one cloud-save slot for a profile and returns a ConflictResult. run first resets and
 * rewrites the local slot through the shared SlotDatabase. It then either answers OK at once when
 * EgsCsHelper reports the device offline, or sends a MutateSlotRequest and maps its status in
 * processResult. Every reply goes through sendResponse, which resolves, logs and packages the
 * final status.
 */
package cloudsave

import android.content.Context
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import app.cloudsaverequests.CloudSaveClient as CloudSaveClient
import app.cloudsaverequests.CloudSaveLogs
import cloudsaverequests.MutateSlotRequest
import cloudsaverequests.MutateSlotResponse
import app.cloudsave.ConflictResult
import app.cloudsave.OperationStatus
import cloudsave.db.ConflictData
import cloudsave.db.SlotDatabase

/**
 * Holds one delete request: callerGuid and reqSlotId key every database call, and reqUuid
 * identifies this attempt.
 */
internal class DeleteSlotOperation(
    val callerGuid: String,
    val reqSlotId: String,
    val userAgent: UserAgent,
    val applicationContext: Context,
    val databaseManager: SlotDatabase,
    val cloudSaveCl: CloudSaveClient,
    val reqUuid: String,
) {
    // The names the delete action reads them by.
    val requestSlotId: String get() = reqSlotId
    val requestUuid: String get() = reqUuid
    val database: SlotDatabase get() = databaseManager
    val cloudSaveClient: CloudSaveClient get() = cloudSaveCl

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * The local slot is reset and saved in both branches before any reply, and the offline branch
     * never builds a MutateSlotRequest.
     */
    suspend fun run(): ConflictResult {
        val localSlotId = databaseManager.findSnapshotId(callerGuid, reqSlotId)
        val slot = EgsCsHelper.createSlot(
            profile = callerGuid,
            slotId = reqSlotId,
            lastAttemptedUuid = reqUuid,
            refreshedGuid = null,
            awaitingResponseUuid = null,
            id = localSlotId,
        )

        val isOffline = EgsCsHelper.isOffline(applicationContext)
        return if (isOffline) {
            finalizeDelete(slot, failed = true)
            // deleteSlots runs inside also, so it happens after the OK result is built and logged
            // but before it is returned.
            sendResponse(result = OperationStatus.OK, slotId = reqSlotId).also {
                EgsCsHelper.deleteSlots(callerGuid, databaseManager)
            }
        } else {
            finalizeDelete(slot, failed = false)
            handleOnlineDelete("nf_zenvadex_OperationDeleteSlot", slot)
        }
    }

    /**
     * The stored slot is reset first and the freshly built one is saved after it, so the state set
     * to 1 on the offline path is what ends up stored.
     */
    suspend fun finalizeDelete(slot: Slot, failed: Boolean) {
        databaseManager.resetSlot(callerGuid, reqSlotId)
        if (failed) {
            slot.state = 1
        }
        databaseManager.saveSlot(slot)
    }

    suspend fun handleOnlineDelete(previewId: String, slot: Slot): ConflictResult {
        // The id is read again after finalizeDelete has reset and saved the slot, so it may differ
        // from the one run used.
        val localSlotId = databaseManager.findSnapshotId(callerGuid, reqSlotId)
        Log.debug(
            previewId,
            "handleOnlineDeleteRequest $callerGuid, ${slot.slotId}, $reqUuid, $localSlotId",
        )
        // slot.uuid!! throws NullPointerException if the built slot has no uuid, and the request
        // goes out under the slot's own profile guid.
        val response = MutateSlotRequest(
            reqSlotId,
            localSlotId,
            slot.uuid!!,
            userAgent,
            slot.profileGuid,
            cloudSaveCl,
        ).mutateSlot()

        return processResult(slot, response)
    }

    suspend fun processResult(slot: Slot, response: MutateSlotResponse): ConflictResult {
        // The conflict row is keyed by the ids echoed in the response, and only whether it exists
        // matters below.
        val conflict = databaseManager.findConflict(
            profile = callerGuid,
            slotId = response.slotId,
            uuid = response.requestUuid,
        )
        val hasConflict = conflict != null
        // Network errors are answered directly, without the slot cleanup below
        if (EgsCsHelper.isNetworkError(response.responseStatus)) {
            return sendResponse(response.responseStatus, response.slotId)
        }
        val result = when (response.responseStatus) {
            OperationStatus.OK -> {
                databaseManager.clearFlags(callerGuid, reqSlotId)
                databaseManager.removeSlot(callerGuid, reqSlotId)
                sendResponse(result = OperationStatus.OK, slotId = response.slotId)
            }

            // The server's copy is stored first; with no matching conflict row the caller gets
            // ERROR_NETWORK instead of CONFLICT.
            OperationStatus.CONFLICT -> {
                val remoteSlot = EgsCsHelper.slotFromResponse(callerGuid, response)
                databaseManager.insertSlot(remoteSlot)
                if (!hasConflict) {
                    sendResponse(
                        result = OperationStatus.ERROR_NETWORK,
                        slotId = response.slotId,
                    )
                } else {
                    // With a stored conflict, the slot is marked with the response uuid and a
                    // local copy is inserted. The tuple read back afterwards is attached to the
                    // reply.
                    databaseManager.markSlot(callerGuid, reqSlotId, response.requestUuid)
                    val localSlot = EgsCsHelper.createLocalSlot(callerGuid, slot)
                    databaseManager.insertSlot(localSlot)
                    val slotConflict = EgsCsHelper.fetchSlotTuple(callerGuid, reqSlotId, databaseManager)
                    sendResponse(
                        result = response.responseStatus,
                        slotId = reqSlotId,
                        slotConflict = slotConflict,
                    )
                }
            }

            // Authorization failures remove the slot whether or not a conflict exists, and pass
            // the server's error description through.
            OperationStatus.UNAUTHORIZED,
            OperationStatus.FORBIDDEN,
                -> {
                if (hasConflict) {
                    databaseManager.markSlot(callerGuid, reqSlotId, response.requestUuid)
                }
                databaseManager.removeSlot(callerGuid, reqSlotId)
                sendResponse(
                    result = response.responseStatus,
                    slotId = response.slotId,
                    errorDescription = response.errorDescription,
                )
            }

            else -> {
                // Any other status only marks a conflicted slot and leaves its row in place.
                if (hasConflict) {
                    databaseManager.markSlot(callerGuid, reqSlotId, response.requestUuid)
                }
                sendResponse(response.responseStatus, reqSlotId)
            }
        }
        // Every branch reaches this except the early network-error return.
        EgsCsHelper.deleteSlots(callerGuid, databaseManager)
        return result
    }

    fun sendResponse(
        result: OperationStatus,
        slotId: String,
        slotConflict: ConflictData? = null,
        errorDescription: String? = null,
    ): ConflictResult {
        // resolveStatus also receives the caller and current profile guids, so the status it
        // returns may differ from result. That returned value is the one logged and returned.
        val operationResult = EgsCsHelper.resolveStatus(
            result,
            slotId,
            callerGuid,
            userAgent.currentProfileGuid,
        )
        // A slot version is logged only when conflict data is present.
        CloudSaveLogs.logClWriteResponse(
            cloudSaveCl,
            CloudSaveWriteType.deleteSlot,
            reqSlotId,
            slotConflict?.slot?.version,
            operationResult.name,
        )
        if (slotConflict == null) {
            Log.debug(
                "nf_zenvadex_OperationDeleteSlot",
                "sendResponse: $callerGuid, $reqSlotId, $reqUuid, ${operationResult.name}",
            )
            return ConflictResult(operationResult, null, errorDescription)
        }
        EgsCsHelper.logSlotTuple(
            tag = "nf_zenvadex_OperationDeleteSlot",
            profile = callerGuid,
            slotId = reqSlotId,
            uuid = reqUuid,
            status = operationResult,
            conflict = slotConflict,
        )
        val conflict = EgsCsHelper.buildConflict(slotConflict)
        return ConflictResult(operationResult, conflict, errorDescription)
    }
}
