/*
 * Carries an operation status, an optional conflict and an optional error description.
 */
package app.cloudsave

import com.netflix.games.storage.blobs.Conflict

class ConflictResult(status: OperationStatus, val conflict: Conflict? = null, errorDescription: String? = null) : BaseResult(status, errorDescription) {
}
