/*
 * Holds the two non-null identifiers reported when deleting a slot succeeds, slotClientId and
 * lastSnapshotId.
 */
package app.ngp.graphql

class DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSlotSuccess) return false
        if (slotClientId != other.slotClientId) return false
        if (lastSnapshotId != other.lastSnapshotId) return false
        return true
    }

    /**
     * Combines slotClientId, then 31 times that plus the lastSnapshotId hash, so it agrees with
     * equals.
     */
    override fun hashCode(): Int {
        var result = slotClientId.hashCode()
        result = 31 * result + lastSnapshotId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
    }
}
