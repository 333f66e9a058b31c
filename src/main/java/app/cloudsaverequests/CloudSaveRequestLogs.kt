package app.cloudsaverequests

import app.cloudsaverequests.CloudSaveLogs.logClReadRequest
import app.cloudsaverequests.CloudSaveLogs.logClResolveRequest
import app.cloudsaverequests.CloudSaveLogs.logClWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.ConflictResolution

// The request events the blob store logs as a call comes in, before it is queued.

fun logReadRequest(client: CloudSaveClient, type: CloudSaveReadType, blobId: String? = null) =
    client.logClReadRequest(type, blobId)

fun logWriteRequest(client: CloudSaveClient, type: CloudSaveWriteType, blobId: String?, fileName: String?) =
    client.logClWriteRequest(type, blobId, fileName)

fun logConflictResolution(client: CloudSaveClient, resolution: ConflictResolution, blobId: String?) =
    client.logClResolveRequest(resolution, blobId)
