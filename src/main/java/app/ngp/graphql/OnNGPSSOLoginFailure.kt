/*
 * Login failure with a required cause, typed via the SsoErrorCause alias, and optional text.
 */
package app.ngp.graphql

import types.SsoErrorCause as SSOLoginFailureCause

data class OnNGPSSOLoginFailure(
  val cause: SSOLoginFailureCause,
  val localizedString: LocalizedString?
)
