/*
 * Gathers one sender's data as a __typename plus five required fragment objects covering player,
 * presence, friendship, social evidence and block information. Equality compares every field in
 * declaration order and stops at the first mismatch. hashCode folds the same six fields in the
 * same order, so equal instances always hash alike.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PresenceFields
import app.ngp.graphql.fragment.SocialEvidenceFields

public class SenderInfo(
  public val __typename: String,
  public val playerFields: PlayerFields,
  public val presenceFields: PresenceFields,
  public val friendshipFields: FriendshipFields,
  public val socialEvidenceFields: SocialEvidenceFields,
  public val blockFields: BlockFields,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SenderInfo) return false

    if (__typename != other.__typename) return false
    if (playerFields != other.playerFields) return false
    if (presenceFields != other.presenceFields) return false
    if (friendshipFields != other.friendshipFields) return false
    if (socialEvidenceFields != other.socialEvidenceFields) return false
    if (blockFields != other.blockFields) return false

    return true
  }

  /**
   * Each step multiplies the running value by 31 before adding the next fragment's hash, so
   * swapping the values of two fragments changes the result.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + playerFields.hashCode()
    result = 31 * result + presenceFields.hashCode()
    result = 31 * result + friendshipFields.hashCode()
    result = 31 * result + socialEvidenceFields.hashCode()
    result = 31 * result + blockFields.hashCode()
    return result
  }

  public override fun toString(): String =
      "Sender(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields" +
          ", socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
}
