/*
 * Carries a nullable description; toString labels it OnNGPPlayer_ResetPreferredLanguageError.
 */
package app.ngp.graphql

public data class ResetPreferredLanguageError(
  public val description: String?,
) {
  public override fun toString(): String =
      "OnNGPPlayer_ResetPreferredLanguageError(description=$description)"
}
