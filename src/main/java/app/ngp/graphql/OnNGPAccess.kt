package app.ngp.graphql

/**
 * Both nullable fields may be absent from the response; limits is always present.
 */
data class OnNGPAccess(
  val ngpTokenExpirationEpoch: Double?,
  val renewedAccessToken: RenewedAccessToken?,
  val limits: LoginLimits
)
