/*
 * Wraps one access token string in a data class with value equality.
 */
package app.ngp.graphql

data class AccessToken(
  val token: String
)
