package app.graphql.types

/**
 * Input of the reject-invitation mutation: the player who sent the invitation.
 */
data class RejectInvitationInput(
  val senderId: String
)
