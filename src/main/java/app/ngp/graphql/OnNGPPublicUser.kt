/*
 * Public user branch with a required id and an optional public identity.
 */
package app.ngp.graphql

data class OnNGPPublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
)
