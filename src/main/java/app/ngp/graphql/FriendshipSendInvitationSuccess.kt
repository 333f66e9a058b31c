/*
 * Holds the optional receiverId returned after a friendship invitation is sent. It compares by
 * that id, and a null id hashes to 0.
 */
package app.ngp.graphql

class FriendshipSendInvitationSuccess(
    val receiverId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipSendInvitationSuccess) return false
        if (receiverId != other.receiverId) return false
        return true
    }

    override fun hashCode(): Int {
        return receiverId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
    }
}
