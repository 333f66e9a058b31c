/*
 * Holds an optional validation description; toString prints a longer label.
 */
package app.ngp.graphql

data class ProgressValidationError(
  val description: String?
) {
  override fun toString(): String = "OnNGPProgress_ValidationError(description=${description})"
}
