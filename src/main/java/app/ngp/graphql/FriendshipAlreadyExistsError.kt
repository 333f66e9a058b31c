/*
 * Carries a nullable description; toString uses the label
 * OnNGPFriendship_FriendshipAlreadyExistsError.
 */
package app.ngp.graphql

public data class FriendshipAlreadyExistsError(
  public val description: String?,
) {
  public override fun toString(): String =
      "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"
}
