/*
 * Holds one nullable description for an invalid preferred-language error; two instances are equal
 * when the descriptions match, and null hashes to 0.
 */
package app.ngp.graphql

public class OnNGPPlayerPreferredLanguageInvalidError(
  public val description: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPPlayerPreferredLanguageInvalidError) return false

    if (description != other.description) return false

    return true
  }

  public override fun hashCode(): Int = description.hashCode()

  /**
   * The printed label has an underscore that the class name lacks.
   */
  public override fun toString(): String =
      "OnNGPPlayer_PreferredLanguageInvalidError(description=${ description })"
}
