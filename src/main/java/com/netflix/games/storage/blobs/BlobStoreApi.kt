package com.netflix.games.storage.blobs

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/** The game's cloud-save API: one blob per named slot of the current profile. */
interface BlobStoreApi {
    fun deletePlayerBlob(name: String, callback: Callback<NetflixResult<DeletePlayerBlobResult>>)
    fun getPlayerBlobs(callback: Callback<NetflixResult<List<String>>>)
    fun readPlayerBlob(name: String, callback: Callback<NetflixResult<ReadPlayerBlobResult>>)
    fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<NetflixResult<Unit>>)
    fun writePlayerBlob(name: String, blobContainer: BlobContainer, callback: Callback<NetflixResult<WritePlayerBlobResult>>)
}
