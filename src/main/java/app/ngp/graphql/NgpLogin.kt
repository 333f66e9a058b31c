/*
 * Holds a typename with nullable login-success and login-failure branches.
 */
package app.ngp.graphql

data class NgpLogin(
  val __typename: String,
  val onLoginSuccess: LoginSuccess?,
  val onLoginFailure: OnLoginFailure?
)
