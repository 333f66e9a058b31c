/*
 * Holds the result of a preferred-language reset as a __typename plus two nullable branches, one
 * success object and one error object. The constructor requires neither branch, so both, either or
 * none may be null. Equality and hashing cover all three fields.
 */
package app.ngp.graphql

public class NgpPlayerResetPreferredLanguage(
  public val __typename: String,
  public val onNGPPlayer_ResetPreferredLanguageSuccess: ResetPreferredLanguageSuccess?,
  public val onNGPPlayer_ResetPreferredLanguageError: ResetPreferredLanguageError?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerResetPreferredLanguage) return false

    if (__typename != other.__typename) return false
    if (onNGPPlayer_ResetPreferredLanguageSuccess != other.onNGPPlayer_ResetPreferredLanguageSuccess) return false
    if (onNGPPlayer_ResetPreferredLanguageError != other.onNGPPlayer_ResetPreferredLanguageError) return false

    return true
  }

  /**
   * Each null branch contributes 0; with both null the result is hash(__typename) * 961.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onNGPPlayer_ResetPreferredLanguageSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPPlayer_ResetPreferredLanguageError?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NgpPlayer_resetPreferredLanguage(__typename=$__typename, onNGPPlayer_ResetPreferredLanguageSuccess=$onNGPPlayer_ResetPreferredLanguageSuccess" +
          ", onNGPPlayer_ResetPreferredLanguageError=$onNGPPlayer_ResetPreferredLanguageError)"
}
