package app.cloudsavequeue

import android.content.Context
import app.cloudsaverequests.CloudSaveEventLogger
import app.cloudsave.ConflictResultCallback
import app.cloudsave.ConflictStatusResultCallback
import app.cloudsave.SlotIdsResultCallback
import app.cloudsave.SlotInfoResultCallback
import app.cloudsave.StatusResultCallback
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import cloudsave.CloudSaveOperationManager
import cloudsave.db.SlotDatabase

/**
 * The blob store's queue of cloud-save operations: each one runs on the operation manager
 * ([client]) for the slot database [config], and stays listed in [pendingOperations] until its
 * callback has been answered. The [worker] sends the changes that wait in the slot database.
 */
class OperationQueueManager(context: Context, cloudSaveCl: CloudSaveEventLogger) {
    val client = CloudSaveOperationManager(context, cloudSaveCl)
    val worker = QueueWorker(context, cloudSaveCl)
    var userAgent: UserAgent? = null
    lateinit var config: SlotDatabase
    private val pending = ConcurrentHashMap<String, OperationType>()

    /** Where the worker reads the waiting changes. */
    val queueDao: SlotDatabase get() = config

    /** What sends them. */
    val syncApi: CloudSaveOperationManager get() = client

    /** The server side: listing the slot ids. */
    val remote: OperationQueueManager get() = this

    /** The operations enqueued and not answered yet. */
    fun pendingOperations(): List<OperationType> = pending.values.toList()

    fun fetchSlotIds(profileGuid: String, requestUuid: String, pendingOperations: List<OperationType>, callback: SlotIdsResultCallback) =
        client.processRequest(profileGuid, requestUuid, config, callback)

    /**
     * Runs the operation [type] on [slotId] of [profileGuid]; [content] is the blob of a write. The
     * callback must be the one of [type]'s result.
     */
    fun enqueue(profileGuid: String, slotId: String, type: OperationType, content: String?, callback: Any, requestUuid: String) {
        pending[requestUuid] = type
        val slot = Slot(profileGuid, slotId, content, 1, null, requestUuid, null)
        client.scope.launch {
            try {
                when (type) {
                    OperationType.DELETE -> client.deleteSlot2(slot, config, callback as ConflictResultCallback)
                    OperationType.READ -> client.readSlot2(profileGuid, slotId, requestUuid, config, callback as SlotInfoResultCallback)
                    OperationType.WRITE -> client.saveSlot2(slot, false, config, callback as ConflictStatusResultCallback)
                    OperationType.RESOLVE_KEEP_REMOTE, OperationType.RESOLVE_KEEP_LOCAL -> client.resolveConflict(
                        profileGuid, slotId,
                        if (type == OperationType.RESOLVE_KEEP_REMOTE) ConflictResolution.KEEP_REMOTE else ConflictResolution.KEEP_LOCAL,
                        config, callback as StatusResultCallback
                    )
                }
            } finally {
                pending.remove(requestUuid)
            }
        }
    }
}
