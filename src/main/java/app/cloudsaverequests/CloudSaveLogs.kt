package app.cloudsaverequests

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution
import cloudsave.CloudSaveClientProvider

/**
 * Helpers for logging CloudSave events via the Cl Logger.
 *
 * The client is expected to be a [CloudSaveEventLogger]; these methods use its
 * session-aware log methods.
 */
object CloudSaveLogs {
    // The operations call these with the client as the first argument.
    @JvmName("readResponse")
    fun logClReadResponse(client: CloudSaveClient, type: CloudSaveReadType, blobId: String?, fileName: String?, respCodeName: String) =
        client.logClReadResponse(type, blobId, fileName, respCodeName)

    @JvmName("writeResponse")
    fun logClWriteResponse(client: CloudSaveClient, type: CloudSaveWriteType, blobId: String?, fileName: String?, respCodeName: String) =
        client.logClWriteResponse(type, blobId, fileName, respCodeName)

    /**
     * Log a read response to the Cl Logger.
     */
    fun CloudSaveClient.logClReadResponse(
        type: CloudSaveReadType,
        blobId: String? = null,
        fileName: String? = null,
        respCodeName: String,
        b64Data: String? = null,
    ) {
        (this as CloudSaveEventLogger).logReadEvent(type, blobId, fileName, respCodeName, b64Data)
    }

    /**
     * Log a read attempt to the Cl Logger.
     */
    fun CloudSaveClient.logClReadRequest(
        type: CloudSaveReadType,
        blobId: String? = null,
        fileName: String? = null,
        bytes: ByteArray? = null,
    ) {
        // Casting throws ClassCastException for any other client. The logger is used here only for
        // its session id.
        val logger = this as CloudSaveEventLogger
        // Both the encoded length and the raw byte length are logged, so the two sizes can be
        // compared in one event.
        val b64Data = CloudSaveClientProvider.codec.encode(bytes)

        // A request is logged before any reply exists, so respCode is fixed at "OK" and source is
        // sent. The matching response event carries the real code and received.
        Logger.logEvent(
            CloudSaveReadRequest(
                name = fileName,
                dataLenChars = b64Data?.let { it.length.toDouble() },
                respCode = "OK",
                dataLenBytes = bytes?.let { it.size.toDouble() },
                source = CloudSaveRequestStatus.sent,
                type = type,
                id = blobId,
                sessionId = logger.getSession(),
            ),
        )
    }

    /**
     * This is the response side of a write. It delegates to logWriteEvent, which sets source to
     * received. fileName has no default here, unlike the read variants, so callers must pass it
     * even when it is null.
     */
    fun CloudSaveClient.logClWriteResponse(
        type: CloudSaveWriteType,
        blobId: String? = null,
        fileName: String?,
        respCodeName: String,
        b64Data: String? = null,
    ) {
        (this as CloudSaveEventLogger).logWriteEvent(type, blobId, fileName, respCodeName, b64Data)
    }

    /**
     * Log a write attempt to the Cl Logger.
     */
    fun CloudSaveClient.logClWriteRequest(
        type: CloudSaveWriteType,
        blobId: String? = null,
        fileName: String?,
        bytes: ByteArray? = null,
    ) {
        val logger = this as CloudSaveEventLogger
        val b64Data = CloudSaveClientProvider.codec.encode(bytes)

        Logger.logEvent(
            CloudSaveWriteRequest(
                name = fileName,
                dataLenChars = b64Data?.let { it.length.toDouble() },
                respCode = "OK",
                dataLenBytes = bytes?.let { it.size.toDouble() },
                source = CloudSaveRequestStatus.sent,
                type = type,
                id = blobId,
                sessionId = logger.getSession(),
            ),
        )
    }

    /**
     * Log a slot conflict resolve request. Delegates to [logClWriteRequest] with the correct
     * write type based on the resolution.
     */
    fun CloudSaveClient.logClResolveRequest(
        resolution: ConflictResolution,
        slotType: String? = null,
        fileName: String? = null,
    ) {
        // Every resolution other than KEEP_REMOTE is logged as resolveSlotLocal.
        val writeType =
            if (resolution == ConflictResolution.KEEP_REMOTE) {
                CloudSaveWriteType.resolveSlotRemote
            } else {
                CloudSaveWriteType.resolveSlotLocal
            }
        // slotType is logged in the blob id field. No bytes are passed, so both length fields are
        // null.
        logClWriteRequest(writeType, slotType, fileName)
    }

    /**
     * Log a slot conflict resolve response with the correct write type based on the resolution.
     */
    fun CloudSaveClient.logClResolveResponse(
        resolution: ConflictResolution,
        slotType: String? = null,
        fileName: String? = null,
        respCodeName: String,
        b64Data: String? = null,
    ) {
        // This uses the same mapping as logClResolveRequest, so a resolve request and its response
        // share one write type.
        val writeType =
            if (resolution == ConflictResolution.KEEP_REMOTE) {
                CloudSaveWriteType.resolveSlotRemote
            } else {
                CloudSaveWriteType.resolveSlotLocal
            }
        (this as CloudSaveEventLogger).logWriteEvent(writeType, slotType, fileName, respCodeName, b64Data)
    }
}
