/*
 * Reads one save slot: offline it answers from the local database, online it syncs the pending
 * slot and then fetches through execute, and any exception becomes an error response.
 */
package cloudsave

import app.cloudsave.OperationStatus
import app.cloudsave.SlotInfoResult
import app.cloudsaverequests.CloudSaveEventLogger
import cloudsave.db.ConflictData
import com.netflix.mediaclient.Log

internal suspend fun ReadSlotOperation.readSlotCoroutine(): SlotInfoResult {
    Log.a("nf_zenvadex_OperationReadSlot", "$callerGuid, $reqSlotId, $reqUuid")

    helper.deleteSlots(callerGuid, databaseManager)

    var responseStatus: SlotInfoResult

    // If offline, skip all the network and sync; just return status and what is in local database
    if (helper.isOffline(applicationContext)) {
        // Offline, resolveStatus sees only local data, so a slot missing there is reported as
        // ERROR_UNKNOWN_SLOT_ID.
        responseStatus = resolveStatus(OperationStatus.OK, null)
        helper.deleteSlots(callerGuid, databaseManager)
        return responseStatus
    }

    try {
        SlotFetcher(callerGuid, userAgent, applicationContext, databaseManager, cloudSaveCl).syncPendingSlot(reqSlotId)
        responseStatus = execute()
    } catch (e: Exception) {
        val httpStatus = helper.statusFromException(e)
        helper.logException(e.message, httpStatus, (cloudSaveCl as CloudSaveEventLogger).getSession(), e)

        // Any failure returns an empty ConflictData, so the result has no slot data and only the
        // status derived from the exception, or the profile-switch status if the profile changed.
        return toResponse(httpStatus, ConflictData(null, null), null)
    }

    return responseStatus
}
