/*
 * Carries one nullable description string; equality, hash (0 when null) and printed form depend on
 * it alone.
 */
package app.ngp.graphql

class PlayerPrivacyBlockError(
  val description: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerPrivacyBlockError) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int = description.hashCode()

  override fun toString(): String =
      "OnNGPPlayerPrivacy_DuplicatePlayerBlockError(description=$description)"
}
