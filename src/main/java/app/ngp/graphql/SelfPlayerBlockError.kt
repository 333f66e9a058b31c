/*
 * Carries one nullable description string; equality and hash use only it, and a null description
 * hashes to 0.
 */
package app.ngp.graphql

class SelfPlayerBlockError(
  val description: String?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelfPlayerBlockError) return false

    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    return description.hashCode()
  }

  override fun toString(): String = "OnNGPPlayerPrivacy_SelfPlayerBlockError(description=$description)"

}
