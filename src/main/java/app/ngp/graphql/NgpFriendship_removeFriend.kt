/*
 * Holds a remove-friend reply with its type name and nullable success or error outcomes.
 */
package app.ngp.graphql

data class NgpFriendship_removeFriend(
  val __typename: String,
  val onNGPFriendship_RemoveFriendSuccess: RemoveFriendSuccess?,
  val onNGPFriendship_FriendshipNotFoundError: FriendshipNotFoundError?,
  val onNGPFriendship_RemoveFriendError: RemoveFriendError?
)
