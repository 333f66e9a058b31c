/*
 * Holds one player lookup result as a __typename plus three nullable branches: found player,
 * not-found error and lookup error. toString labels it NgpPlayer.
 */
package app.ngp.graphql

data class NgpPlayer2(
  val __typename: String,
  val onNGPPlayer: OnNGPPlayer?,
  val onNGPPlayerNotFoundError: OnNgpPlayerNotFoundError?,
  val onNGPPlayerLookupError: PlayerLookupError?
) {
  override fun toString(): String =
    "NgpPlayer(__typename=${__typename}, onNGPPlayer=$onNGPPlayer, " +
        "onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
}
