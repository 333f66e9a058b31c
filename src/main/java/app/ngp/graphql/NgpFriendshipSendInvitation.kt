package app.ngp.graphql

/**
 * The send-invitation outcome: __typename tells the success from the error, and only the matching
 * field is set.
 */
data class NgpFriendshipSendInvitation(
  val __typename: String,
  val onNGPFriendship_SendInvitationSuccess: FriendshipSendInvitationSuccess?,
  val onNGPFriendship_SendInvitationError: OnNgpFriendshipSendInvitationError?
)
