/*
 * Same shape as FriendshipInvitationNotFoundError, and its toString prints the same type name.
 */
package app.ngp.graphql

data class FriendshipInvitationNotFoundFallbackError(
  val description: String?,
) {
  override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
