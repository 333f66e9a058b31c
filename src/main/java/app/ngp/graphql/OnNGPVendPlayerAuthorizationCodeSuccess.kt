package app.ngp.graphql

/**
 * The authorization code vended for the player.
 */
data class OnNGPVendPlayerAuthorizationCodeSuccess(
  val authorizationCode: String
)
