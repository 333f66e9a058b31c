package app.graphql.types

/**
 * The NgpLogin mutation's credentials input: the user's login id and password.
 */
data class Credentials(
  val userLoginId: String,
  val password: String
)
