/*
 * Carries one nullable sender id and compares, hashes and prints by it alone, so two instances
 * with null ids are equal and both hash to 0.
 */
package app.ngp.graphql

class FriendshipRejectSuccess(
  val senderId: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipRejectSuccess) return false
    if (senderId != other.senderId) return false

    return true
  }

  override fun hashCode(): Int = senderId.hashCode()

  override fun toString(): String = "OnNGPFriendship_RejectInvitationSuccess(senderId=$senderId)"
}
