/*
 * Describes a player-not-found error by its __typename, a non-null playerId and an optional
 * localized description, and uses all three for equality and hashing.
 */
package app.ngp.graphql

public class OnNGPPlayerNotFoundError(
  public val typename: String,
  public val playerId: String,
  public val localizedDescription: LocalizedDescription?,
) {
  public override fun equals(other: Any?): Boolean = other is OnNGPPlayerNotFoundError &&
      typename == other.typename && playerId == other.playerId && localizedDescription ==
      other.localizedDescription

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + playerId.hashCode()
    // A null description adds 0, so in that case the hash is (typename.hashCode() * 31 +
    // playerId.hashCode()) * 31.
    result = result * 31 + (localizedDescription?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "OnNGPPlayerNotFoundError(__typename=${typename}, playerId=${playerId}, localizedDescription=${localizedDescription})"
}
