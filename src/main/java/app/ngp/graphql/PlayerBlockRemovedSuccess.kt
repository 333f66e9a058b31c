/*
 * Holds the optional id of a player whose block was removed. It compares by that id, and a null id
 * hashes to 0.
 */
package app.ngp.graphql

class PlayerBlockRemovedSuccess(
    val unblockedId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerBlockRemovedSuccess) return false
        if (unblockedId != other.unblockedId) return false
        return true
    }

    override fun hashCode(): Int {
        return unblockedId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
    }
}
