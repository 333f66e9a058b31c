/*
 * Holds one nullable description for a failed save of the preferred language, and equality and the
 * hash follow that string.
 */
package app.ngp.graphql

public class OnNGPPlayerSavePreferredLanguageError(
  public val description: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPPlayerSavePreferredLanguageError) return false

    if (description != other.description) return false

    return true
  }

  public override fun hashCode(): Int = description.hashCode()

  /**
   * The label has an underscore, unlike the class name.
   */
  public override fun toString(): String =
      "OnNGPPlayer_SavePreferredLanguageError(description=${ description })"
}
