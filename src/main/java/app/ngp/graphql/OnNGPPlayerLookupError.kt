/*
 * Carries a player lookup error in which __typename and playerId are required and the localized
 * description may be null. Equality checks all three fields.
 */
package app.ngp.graphql

public class OnNGPPlayerLookupError(
  public val __typename: String,
  public val playerId: String,
  public val localizedDescription: LocalizedDescription1?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPPlayerLookupError) return false

    if (__typename != other.__typename) return false
    if (playerId != other.playerId) return false
    if (localizedDescription != other.localizedDescription) return false

    return true
  }

  /**
   * Starts from the __typename hash t, then adds playerId's hash p and the description's hash,
   * which is 0 when null. For example, a null description gives 31·(31·t + p).
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (playerId.hashCode())
    result = 31 * result + (localizedDescription?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "OnNGPPlayerLookupError(__typename=${ __typename }, playerId=${ playerId }," +
      " localizedDescription=${ localizedDescription })"
}
