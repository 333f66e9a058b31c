/*
 * Carries an error description string that the response may leave null.
 */
package app.ngp.graphql

data class RemoveFriendError(
    val description: kotlin.String?,
) {
  override fun toString(): String = "OnNGPFriendship_RemoveFriendError(description=$description)"
}
