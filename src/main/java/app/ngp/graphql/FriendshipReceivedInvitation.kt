/*
 * Pairs a createdAt value of type Any with sender details as a value object, and uses both fields
 * for equality, hashing and toString.
 */
package app.ngp.graphql

public class FriendshipReceivedInvitation(
  public val createdAt: Any,
  public val sender: SenderInfo,
) {
  public override fun equals(other: Any?): Boolean = other is FriendshipReceivedInvitation &&
      createdAt == other.createdAt && sender == other.sender

  public override fun hashCode(): Int {
    var result = createdAt.hashCode()
    result = result * 31 + sender.hashCode()
    return result
  }

  public override fun toString(): String =
      "FriendshipReceivedInvitation(createdAt=${createdAt}, sender=${sender})"
}
