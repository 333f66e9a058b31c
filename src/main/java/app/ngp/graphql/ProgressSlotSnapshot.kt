/*
 * Pairs a required slot client ID string with a required current snapshot, and compares and hashes
 * by both.
 */
package app.ngp.graphql

class ProgressSlotSnapshot(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshot2
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressSlotSnapshot) return false

    if (slotClientId != other.slotClientId) return false
    if (currentSnapshot != other.currentSnapshot) return false

    return true
  }

  override fun hashCode(): Int {
    var result = slotClientId.hashCode()
    result = 31 * result + currentSnapshot.hashCode()
    return result
  }

  /**
   * Prints under the label OnNGPProgress_Slot rather than the class name.
   */
  override fun toString(): String = "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"

}
