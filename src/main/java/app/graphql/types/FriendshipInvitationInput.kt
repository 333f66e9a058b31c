/*
 * Value object wrapping one receiver id: two instances are equal exactly when their receiverId
 * strings are equal, the hash is that string's hash, and toString uses the
 * NGPFriendship_SendInvitationInput name.
 */
package app.graphql.types

public class FriendshipInvitationInput(
  public val receiverId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipInvitationInput) return false

    if (receiverId != other.receiverId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = receiverId.hashCode()
    return result
  }

  public override fun toString(): String = "NGPFriendship_SendInvitationInput(receiverId=$receiverId)"
}
