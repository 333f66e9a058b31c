/*
 * Builds the list of slot ids for the caller, calling deleteSlots for that caller before the work
 * and again before each normal return. Offline, it answers with owner.filterExistingIds() and
 * status OK. Online, it fetches the remote ids, passes that response to pruneStaleRemoteEntries,
 * and then merges the remote ids with the ids stored locally. Any exception is mapped to a status,
 * logged through the event logger, and answered by owner.fetchAndRespond() instead.
 */
package cloudsave

import app.cloudsave.OperationStatus
import app.cloudsave.SlotIdsResult
import app.cloudsaverequests.CloudSaveEventLogger
import cloudsaverequests.SlotListRequest
import com.netflix.mediaclient.Log

internal class FetchIdsLambda(private val owner: GetIdsOperation) {
    suspend fun invoke(): SlotIdsResult {
        val callerGuid = owner.callerGuid
        Log.a("nf_zenvadex_OperationGetIds", callerGuid + ", " + owner.requestUuid)
        CloudSaveClientProvider.slotSyncHelper.deleteSlots(callerGuid, owner.databaseManager)
        try {
            // Offline: answer from the locally known slot ids only
            if (CloudSaveClientProvider.slotSyncHelper.isOffline(owner.context)) {
                val list = owner.filterExistingIds()
                val response = owner.buildResponse(OperationStatus.OK, list)
                CloudSaveClientProvider.slotSyncHelper.deleteSlots(callerGuid, owner.databaseManager)
                return response
            }
            val slotIdsResponse = SlotListRequest(owner.userAgent, owner.requestUuid).fetchSlotIds()
            owner.pruneStaleRemoteEntries(slotIdsResponse)
            val list = owner.databaseManager.loadSlotIds(callerGuid)
            // Remote ids come first and distinct keeps each id's first occurrence, so remote [a,
            // b] plus local [b, c] gives [a, b, c].
            val merged = (slotIdsResponse.slotIds + list).distinct()
            val result = owner.buildResponse(slotIdsResponse.responseStatus, merged)
            CloudSaveClientProvider.slotSyncHelper.deleteSlots(callerGuid, owner.databaseManager)
            return result
        } catch (e: Exception) {
            val status = CloudSaveClientProvider.slotSyncHelper.statusFromException(e)
            (owner.cloudSave as CloudSaveEventLogger).logFailure(status, e)
            return owner.fetchAndRespond()
        }
    }
}
