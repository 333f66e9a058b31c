/*
 * Lists the save-slot ids stored for one profile and builds the reply to a get-ids request.
 * runOperation hands this object to FetchIdsLambda. fetchAndRespond reads the distinct ids from
 * the database and drops those whose stored slot reports isDeleted. It then builds an OK result
 * and asks slotSyncHelper to delete slots. buildResponse discards everything when the current
 * profile no longer matches callerGuid. pruneStaleRemoteEntries deletes local INITIAL-kind ids
 * that a remote response no longer lists.
 */
package cloudsave

import android.content.Context
import app.cloudsave.OperationStatus
import app.cloudsave.SlotIdsResult
import cloudsave.db.SlotDatabase
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveLogs
import cloudsaverequests.SlotIdsResponse
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

internal class GetIdsOperation(
    val callerGuid: String,
    val userAgent: UserAgent,
    private val applicationContext: Context,
    val databaseManager: SlotDatabase,
    private val cloudSaveCl: CloudSaveClient,
    private val reqUuid: String
) {
    // The names the fetch step reads them by.
    val requestUuid: String get() = reqUuid
    val context: Context get() = applicationContext
    val cloudSave: CloudSaveClient get() = cloudSaveCl

    /**
     * Passes this object into FetchIdsLambda, so the lambda can call the members below.
     */
    suspend fun runOperation(): SlotIdsResult = FetchIdsLambda(this).invoke()

    companion object {
        // Passed as the first argument of queryLocalIds in pruneStaleRemoteEntries.
        const val INITIAL = 0
        private const val TAG_OPERATION_GET_IDS = "nf_zenvadex_OperationGetIds"
    }

    /**
     * The profile is checked when the reply is built, so a switch during the operation empties the
     * result. For example, caller "A" with current profile "B" gives
     * ERROR_INTERRUPTED_BY_PROFILE_SWITCH and no ids.
     */
    fun buildResponse(status: OperationStatus, deduplicatedSlots: List<String>): SlotIdsResult {
        val responseStatus: OperationStatus
        val slotIds: List<String>
        if (callerGuid != userAgent.currentProfileGuid) {
            responseStatus = OperationStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            slotIds = emptyList()
        } else {
            responseStatus = status
            slotIds = deduplicatedSlots
        }

        // A network error still reports OK when ids are available locally
        val serviceStatus = if (CloudSaveClientProvider.slotSyncHelper.isNetworkError(status) &&
            slotIds.isNotEmpty()) {
            OperationStatus.OK
        } else {
            // A profile switch always lands here, because its empty list fails the isNotEmpty
            // check.
            responseStatus
        }
        // Logs the final status, so the log matches what the caller receives.
        CloudSaveLogs.logClReadResponse(cloudSaveCl, CloudSaveReadType.getIds, null, null, serviceStatus.name)
        Log.debug("$TAG_OPERATION_GET_IDS", "sendResponse: $reqUuid status: ${serviceStatus.name}, data: $slotIds")
        return SlotIdsResult(slotIds, serviceStatus, null)
    }

    /**
     * distinct keeps first-occurrence order, so [a, b, a] becomes [a, b].
     */
    suspend fun fetchDistinctIds(): List<String> {
        val localSlots = databaseManager.getSlotIds(callerGuid)
        return localSlots.distinct()
    }

    suspend fun filterExistingIds(): List<String> {
        val deduplicatedSlots = fetchDistinctIds()
        // Skips the per-id queries when there is nothing to check.
        if (deduplicatedSlots.isEmpty()) return deduplicatedSlots

        // Ids whose stored slot is flagged are left out of the result
        val localSlots = deduplicatedSlots.mapNotNull { slotId ->
            val localSlot = databaseManager.querySlot(callerGuid, slotId, 1)
            if (localSlot != null && localSlot.isDeleted()) slotId else null
        }
        // Subtracting the set removes every occurrence and keeps order. For example, [a, b, c]
        // with b flagged gives [a, c].
        return deduplicatedSlots - localSlots.toSet()
    }

    suspend fun pruneStaleRemoteEntries(originalResponse: SlotIdsResponse) {
        val remoteStatus = originalResponse.responseStatus
        // On a network error nothing is deleted, so a failed fetch never removes local ids.
        if (CloudSaveClientProvider.slotSyncHelper.isNetworkError(remoteStatus)) return

        val dbSlots = databaseManager.queryLocalIds(INITIAL, callerGuid).toMutableList()
        for (slotId in originalResponse.slotIds) {
            // remove drops one matching entry per remote id. For example, local [a, b, c] and
            // remote [b] leave [a, c] to delete.
            dbSlots.remove(slotId)
        }
        Log.debug("$TAG_OPERATION_GET_IDS", "pruneStaleRemoteEntries $reqUuid pruned remote dbSlots: $dbSlots")
        for (slotId in dbSlots) {
            databaseManager.deleteSlot(callerGuid, slotId)
        }
    }

    /**
     * Always passes OK, since this path reads only the database.
     */
    suspend fun fetchAndRespond(): SlotIdsResult {
        val deduplicatedSlots = filterExistingIds()
        val result = buildResponse(OperationStatus.OK, deduplicatedSlots)

        // Runs after the result is built, so the cleanup cannot change the returned ids.
        CloudSaveClientProvider.slotSyncHelper.deleteSlots(callerGuid, databaseManager)
        return result
    }
}
