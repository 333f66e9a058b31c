/*
 * Carries an optional description for an error on accepting an invitation.
 */
package app.ngp.graphql

data class OnNGPFriendshipAcceptInvitationError(
  val description: String?
) {
  override fun toString(): String = "OnNGPFriendship_AcceptInvitationError(description=$description)"
}
