/*
 * Holds a nullable list of info entries.
 */
package app.ngp.graphql

data class RegisterPushConsent(
  val infos: List<Info>?
)
