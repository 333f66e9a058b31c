package com.netflix.games.storage.blobs

/** A saved blob and the time it was saved (ISO-8601), as the game sees it. */
open class BlobContainer(open val timestamp: String?, open val blob: ByteArray?)

/** A blob held in its base64 form, as the cloud-save store keeps it. */
class Base64BlobContainer(timestamp: String?, val base64Data: String?) :
    BlobContainer(timestamp, base64Data?.let { java.util.Base64.getDecoder().decode(it) })

/** The two versions of a slot that disagree: the one on the server and the one on the device. */
class Conflict(val remote: BlobContainer, val local: BlobContainer)

/** Which version of a conflicting slot is kept. */
enum class ConflictResolution { KEEP_LOCAL, KEEP_REMOTE }

class ReadPlayerBlobResult(val blobContainer: BlobContainer, val conflict: Conflict?)

class WritePlayerBlobResult(val conflict: Conflict?)

class DeletePlayerBlobResult(val conflict: Conflict?)
