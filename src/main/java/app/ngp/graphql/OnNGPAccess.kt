/*
 * Holds the token expiry as an epoch Double, an optional renewed token and required limits.
 */
package app.ngp.graphql

data class OnNGPAccess(
  val ngpTokenExpirationEpoch: Double?,
  val renewedAccessToken: AccessToken?,
  val limits: Limits
)
