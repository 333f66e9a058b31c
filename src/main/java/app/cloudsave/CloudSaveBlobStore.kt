package app.cloudsave

import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger
import app.cloudsaverequests.logConflictResolution
import app.cloudsaverequests.logReadRequest
import app.cloudsaverequests.logWriteRequest
import app.cloudsavequeue.OperationType
import cloudsave.CloudSaveClientProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult

internal class CloudSaveBlobStore(cloudSaveClient: DefaultCloudSaveClient) : BlobStoreApi {
    val client: CloudSaveClient

    init {
        client = cloudSaveClient
    }

    override fun deletePlayerBlob(name: String, callback: Callback<NetflixResult<DeletePlayerBlobResult>>) {
        val resultCallback = DeleteCallback { onDeleteResult(callback, it) }
        val impl = client as DefaultCloudSaveClient
        logWriteRequest(impl.eventLog, CloudSaveWriteType.deleteSlot, name, null)
        val profileGuid = impl.userAgent?.currentProfileGuid
        if (profileGuid == null) {
            val status = impl.computeStatus()
            resultCallback.onResult(ConflictResult(status))
        } else {
            val queueManager = impl.queueManager
            val reqUuid = CloudSaveClientProvider.slotSync.newRequestId()
            queueManager.enqueue(profileGuid, name, OperationType.DELETE, null, resultCallback, reqUuid)
        }
    }

    override fun getPlayerBlobs(callback: Callback<NetflixResult<List<String>>>) {
        val resultCallback = SlotIdsCallback { onIdsResult(callback, it) }
        val impl = client as DefaultCloudSaveClient
        logReadRequest(impl.eventLog, CloudSaveReadType.getIds)
        val currentProfileGuid = impl.userAgent?.currentProfileGuid
        if (currentProfileGuid == null) {
            val status = impl.computeStatus()
            resultCallback.onResult(SlotIdsResult(emptyList(), status))
        } else {
            val queueManager = impl.queueManager
            val reqUuid = CloudSaveClientProvider.slotSync.newRequestId()
            queueManager.remote.fetchSlotIds(currentProfileGuid, reqUuid, queueManager.pendingOperations(), resultCallback)
        }
    }

    override fun readPlayerBlob(name: String, callback: Callback<NetflixResult<ReadPlayerBlobResult>>) {
        val resultCallback = ReadCallback { onReadResult(callback, it) }
        val impl = client as DefaultCloudSaveClient
        logReadRequest(impl.eventLog, CloudSaveReadType.readId, name)
        val currentProfileGuid = impl.userAgent?.currentProfileGuid
        if (currentProfileGuid == null) {
            val status = impl.computeStatus()
            val container = Base64BlobContainer(null, null)
            resultCallback.onResult(SlotInfoResult(container, status))
        } else {
            val queueManager = impl.queueManager
            val reqUuid = CloudSaveClientProvider.slotSync.newRequestId()
            queueManager.enqueue(currentProfileGuid, name, OperationType.READ, null, resultCallback, reqUuid)
        }
    }

    override fun resolveConflict(
        name: String,
        resolution: ConflictResolution,
        callback: Callback<NetflixResult<Unit>>
    ) {
        val resultCallback = ResolveCallback { onResolveResult(callback, it) }
        val impl = client as DefaultCloudSaveClient
        logConflictResolution(impl.eventLog, resolution, name)
        val currentProfileGuid = impl.userAgent?.currentProfileGuid
        if (currentProfileGuid == null) {
            val status = impl.computeStatus()
            resultCallback.onResult(StatusResult(status))
        } else {
            val queueManager = impl.queueManager
            val reqUuid = CloudSaveClientProvider.slotSync.newRequestId()
            queueManager.enqueue(
                currentProfileGuid,
                name,
                if (resolution == ConflictResolution.KEEP_REMOTE) OperationType.RESOLVE_KEEP_REMOTE else OperationType.RESOLVE_KEEP_LOCAL,
                null,
                resultCallback,
                reqUuid
            )
        }
    }

    override fun writePlayerBlob(
        name: String,
        blobContainer: BlobContainer,
        callback: Callback<NetflixResult<WritePlayerBlobResult>>
    ) {
        val resultCallback = WriteCallback { onWriteResult(callback, it) }
        val impl = client as DefaultCloudSaveClient
        val eventLog = impl.eventLog
        val saveSlot = CloudSaveWriteType.saveSlot
        val blob = blobContainer.blob
        val eventLogger = eventLog as CloudSaveEventLogger
        val slotSync = CloudSaveClientProvider.slotSync
        val encodedBlob = slotSync.encodeBase64(blob)
        val request = CloudSaveWriteRequest(
            null,
            encodedBlob?.length?.toDouble(),
            "",
            blob?.size?.toDouble(),
            CloudSaveRequestStatus.sent,
            saveSlot,
            name,
            eventLogger.clientContext()
        )
        Logger.logEvent(request)
        val currentProfileGuid = impl.userAgent?.currentProfileGuid
        val base64Content = slotSync.encodeBase64(blobContainer.blob)
        val result: ConflictStatusResult
        if (currentProfileGuid == null) {
            // User not logged in.
            val status = impl.computeStatus()
            result = ConflictStatusResult(status)
        } else {
            if (base64Content != null) {
                val queueManager = impl.queueManager
                val reqUuid = slotSync.newRequestId()
                queueManager.enqueue(currentProfileGuid, name, OperationType.WRITE, base64Content, resultCallback, reqUuid)
                return
            }
            // Invalid (null) value.
            result = ConflictStatusResult(OperationStatus.ERROR_VALIDATION)
        }
        resultCallback.onResult(result)
    }

    private fun onDeleteResult(
        callback: Callback<NetflixResult<DeletePlayerBlobResult>>,
        conflictResult: ConflictResult
    ) {
        val status: OperationStatus = conflictResult.status
        if (status == OperationStatus.OK || status == OperationStatus.SLOT_CONFLICT) {
            callback.onResult(NetflixResult.withData(DeletePlayerBlobResult(conflictResult.conflict)))
        } else {
            callback.onResult(NetflixResult.withError(status.errorCode, conflictResult.errorDescription))
        }
    }

    companion object {
        private fun onIdsResult(
            callback: Callback<NetflixResult<List<String>>>,
            slotIdsResult: SlotIdsResult
        ) {
            val status: OperationStatus = slotIdsResult.status
            if (status != OperationStatus.OK) {
                callback.onResult(NetflixResult.withError(status.errorCode, slotIdsResult.errorDescription))
            } else {
                callback.onResult(NetflixResult.withData(slotIdsResult.slotIds))
            }
        }

        private fun onReadResult(callback: Callback<NetflixResult<ReadPlayerBlobResult>>, slotInfoResult: SlotInfoResult) {
            val status: OperationStatus = slotInfoResult.status
            if (status == OperationStatus.OK || status == OperationStatus.SLOT_CONFLICT) {
                callback.onResult(NetflixResult.withData(ReadPlayerBlobResult(slotInfoResult.slotInfo, slotInfoResult.conflict)))
            } else {
                callback.onResult(NetflixResult.withError(status.errorCode, slotInfoResult.errorDescription))
            }
        }

        private fun onResolveResult(
            callback: Callback<NetflixResult<Unit>>,
            statusResult: StatusResult
        ) {
            val status: OperationStatus = statusResult.status
            if (status == OperationStatus.OK || status == OperationStatus.SLOT_CONFLICT) {
                callback.onResult(NetflixResult.withData(Unit))
            } else {
                callback.onResult(NetflixResult.withError(status.errorCode, statusResult.errorDescription))
            }
        }

        private fun onWriteResult(
            callback: Callback<NetflixResult<WritePlayerBlobResult>>,
            resultO: ConflictStatusResult
        ) {
            val status: OperationStatus = resultO.status
            if (status == OperationStatus.OK || status == OperationStatus.SLOT_CONFLICT) {
                callback.onResult(NetflixResult.withData(WritePlayerBlobResult(resultO.conflict)))
            } else {
                callback.onResult(NetflixResult.withError(status.errorCode, resultO.errorDescription))
            }
        }
    }
}
