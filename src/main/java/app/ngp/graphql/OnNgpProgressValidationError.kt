/*
 * Data holder for a progress validation error with an optional description.
 */
package app.ngp.graphql

public data class OnNgpProgressValidationError(
  public val description: String?,
) {
  public override fun toString(): String =
      "OnNGPProgress_ValidationError(description=$description)"
}
