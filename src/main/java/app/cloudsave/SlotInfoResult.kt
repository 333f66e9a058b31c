/*
 * Wraps a slot's BlobContainer with the operation status; the conflict and error description are
 * optional and default to null.
 */
package app.cloudsave

import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict

class SlotInfoResult(
  val slotInfo: BlobContainer,
  status: OperationStatus,
  val conflict: Conflict? = null,
  errorDescription: String? = null) : BaseResult(status, errorDescription) {
}
