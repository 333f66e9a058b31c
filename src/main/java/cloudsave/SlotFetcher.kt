/*
 * Pushes one caller's pending cloud-save slots to the cloud and does nothing while offline. Both
 * public methods read slots in state 1 from the slot database and pass each one to
 * processPendingSlot. That method sends pending deletes to DeleteSlotOperation and all other slots
 * to OperationResolveConflict with KEEP_LOCAL, so the local copy wins. A slot without its own guid
 * uses the default profile id.
 */
package cloudsave

import android.content.Context
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import cloudsave.db.SlotDatabase
import app.cloudsaverequests.CloudSaveClient

internal class SlotFetcher(
    internal val callerGuid: String,
    internal val userAgent: UserAgent,
    internal val applicationContext: Context,
    private val databaseManager: SlotDatabase,
    internal val cloudSaveCl: CloudSaveClient
) {

    /**
     * Resolves the pending slot with the given ID in the local cache, either by committing it to the cloud
     * or by deleting it.
     */
    suspend fun syncPendingSlot(slotId: String) {

        if (CloudSaveClientProvider.isOffline(applicationContext)) {
            Log.a(TAG, "can't sync while offline, skipping")
            return
        }

        // 1: state code of pending slots
        val slot = databaseManager.getSlot(callerGuid, slotId, 1) ?: return
        processPendingSlot(slot)
    }

    /**
     * This gets all pending slots for this user, and syncs them up.
     */
    suspend fun syncAllPendingSlots() {
        if (CloudSaveClientProvider.isOffline(applicationContext)) {
            Log.a(TAG, "can't sync while offline, skipping")
            return
        }
        val slotIds = databaseManager.getSlotIds(1, callerGuid)
        if (slotIds.isEmpty()) return
        // Slots run one after another, each suspending call finishing before the next, and the
        // list from map is ignored. Each ID is fetched again, so a slot that stopped being pending
        // after the ID query is skipped.
        slotIds.map { slotId ->
            val slot = databaseManager.getSlot(callerGuid, slotId, 1)
            if (slot != null) processPendingSlot(slot)
        }
    }

    private suspend fun processPendingSlot(slot: Slot) {
        // A delete is handled before any upload.
        if (slot.isPendingDelete()) {
            Log.a(TAG, "handling pending delete case, ${slot.state}, ${slot.slotId}, ${slot.guid}")
            DeleteSlotOperation(callerGuid, slot.slotId, userAgent, applicationContext, databaseManager, cloudSaveCl, slot.guid ?: CloudSaveClientProvider.defaultProfileId()).handleOnlineDelete(TAG, slot)
        } else {
            OperationResolveConflict(
                callerGuid,
                slot.slotId,
                userAgent,
                applicationContext,
                databaseManager,
                ConflictResolution.KEEP_LOCAL,
                cloudSaveCl,
                slot.guid ?: CloudSaveClientProvider.defaultProfileId()
            ).resolveConflict()
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_syncPending"
    }
}
