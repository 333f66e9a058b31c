/*
 * Lookup error for one user id, with __typename and optional localized description.
 */
package app.ngp.graphql

data class OnNGPPublicUserLookupError(
  val __typename: String,
  val userId: String,
  val localizedDescription: LocalizedDescription2?
)
