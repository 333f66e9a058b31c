/*
 * Carries one nullable description string, compared and hashed by it alone; a null description
 * hashes to 0.
 */
package app.ngp.graphql

class PlayerToBeBlockedNotFoundError(
  val description: String?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerToBeBlockedNotFoundError) return false

    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    return description.hashCode()
  }

  override fun toString(): String = "OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(description=$description)"

}
