package app.ngp.graphql

/**
 * __typename tells the vended code from the error; only the matching field is set.
 */
data class NgpVendPlayerAuthorizationCode(
  val __typename: String,
  val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
  val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
)
