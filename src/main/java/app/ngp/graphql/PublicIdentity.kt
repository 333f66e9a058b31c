/*
 * Pairs a GraphQL typename with the nullable handle details of an identity.
 */
package app.ngp.graphql

data class PublicIdentity(
  val typename: String,
  val handle: HandleInfo?,
) {
  override fun toString(): String = "PublicIdentity(__typename=$typename, handle=$handle)"
}
