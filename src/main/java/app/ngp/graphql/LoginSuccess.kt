package app.ngp.graphql

/**
 * The account that a login opened.
 */
data class LoginSuccess(
  val account: AccountSelection
)
