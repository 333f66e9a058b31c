/*
 * Holds the non-null preferredLanguageForGame string; toString labels it
 * OnNGPPlayer_ResetPreferredLanguageSuccess.
 */
package app.ngp.graphql

public data class ResetPreferredLanguageSuccess(
  public val preferredLanguageForGame: String,
) {
  public override fun toString(): String =
      "OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
}
