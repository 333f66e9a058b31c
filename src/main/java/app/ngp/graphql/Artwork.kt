/*
 * Carries one artwork URL string, which may be null.
 */
package app.ngp.graphql

data class Artwork(
  val url: String?
)
