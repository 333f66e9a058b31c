/*
 * Pairs an operation status with an optional conflict and error description, both defaulting to
 * null.
 */
package app.cloudsave

import com.netflix.games.storage.blobs.Conflict

class ConflictStatusResult(status: OperationStatus, val conflict: Conflict? = null, errorDescription: String? = null) : BaseResult(status, errorDescription) {
}
