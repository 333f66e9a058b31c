/*
 * Holds the nullable description of an invitation-not-found error from the server.
 */
package app.ngp.graphql

data class FriendshipInvitationNotFoundError(
  val description: String?,
) {
  override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
