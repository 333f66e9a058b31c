/*
 * Wraps an optional error description for a duplicate friendship invitation, compared and hashed
 * by that one value.
 */
package app.ngp.graphql

import text.ToStringHelper

public class OnNGPFriendshipDuplicateInvitationError(
  public val description: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPFriendshipDuplicateInvitationError) return false

    if (description != other.description) return false

    return true
  }

  /**
   * A null description hashes to 0, matching every other instance that has none.
   */
  public override fun hashCode(): Int = description?.hashCode() ?: 0

  public override fun toString(): String = ToStringHelper.appendClosing(
      StringBuilder("OnNGPFriendship_DuplicateInvitationError(description="), description, ')')
}
