package app.ngp.graphql

/**
 * The current player of the received-invitations query; the NGPCurrentPlayer part is there only
 * when __typename is NGPCurrentPlayer.
 */
data class CurrentPlayer2(val __typename: String, val onNGPCurrentPlayer: OnNGPCurrentPlayer?) {
  data class OnNGPCurrentPlayer(val id: String, val receivedInvitations: List<FriendshipReceivedInvitation>)
}
