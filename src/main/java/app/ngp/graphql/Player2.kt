/*
 * Groups a player's __typename with five required fragment views: player, presence, friendship,
 * social evidence and block fields. All six are non-null and all six take part in equals, hashCode
 * and toString, so adding a fragment means updating each of the three.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PresenceFields
import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.SocialEvidenceFields

public class Player2(
  public val __typename: String,
  public val playerFields: PlayerFields,
  public val presenceFields: PresenceFields,
  public val friendshipFields: FriendshipFields,
  public val socialEvidenceFields: SocialEvidenceFields,
  public val blockFields: BlockFields,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Player2) return false

    if (__typename != other.__typename) return false
    if (playerFields != other.playerFields) return false
    if (presenceFields != other.presenceFields) return false
    if (friendshipFields != other.friendshipFields) return false
    if (socialEvidenceFields != other.socialEvidenceFields) return false
    if (blockFields != other.blockFields) return false

    return true
  }

  /**
   * Folds each field in the same order as equals with result = 31·result + hash. With six fields
   * the __typename hash ends up multiplied by 31^5, and Int overflow wraps.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (playerFields.hashCode())
    result = 31 * result + (presenceFields.hashCode())
    result = 31 * result + (friendshipFields.hashCode())
    result = 31 * result + (socialEvidenceFields.hashCode())
    result = 31 * result + (blockFields.hashCode())
    return result
  }

  /**
   * Prints as Player(...), and each ${" "} inserts the space after a comma.
   */
  public override fun toString(): String = "Player(__typename=${ __typename },${" "}" +
      "playerFields=${ playerFields },${" "}" + "presenceFields=${ presenceFields },${" "}" +
      "friendshipFields=${ friendshipFields },${" "}" + "socialEvidenceFields=${
        socialEvidenceFields }," + " blockFields=${ blockFields })"
}
