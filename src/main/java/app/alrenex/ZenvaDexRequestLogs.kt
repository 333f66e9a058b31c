package app.alrenex

import app.alrenex.ZenvaDexLogs.logClReadRequest
import app.alrenex.ZenvaDexLogs.logClResolveRequest
import app.alrenex.ZenvaDexLogs.logClWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution

// The request events the blob store logs as a call comes in, before it is queued.

fun logReadRequest(client: ZenvaDexClient, type: CloudSaveReadType, blobId: String? = null) =
    client.logClReadRequest(type, blobId)

fun logWriteRequest(client: ZenvaDexClient, type: CloudSaveWriteType, blobId: String?, fileName: String?) =
    client.logClWriteRequest(type, blobId, fileName)

fun logConflictResolution(client: ZenvaDexClient, resolution: ConflictResolution, blobId: String?) =
    client.logClResolveRequest(resolution, blobId)
