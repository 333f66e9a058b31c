/*
 * Wraps a single description string value, which may be null.
 */
package app.ngp.graphql

data class LocalizedDescription12(
  val value: String?
)
