/*
 * Holds a __typename and three nullable alternatives: PlayerFields, OnNgpPlayerNotFoundError and
 * PlayerLookupError, any of which may be absent.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.PlayerFields

data class NgpPlayer3(
    val __typename: kotlin.String,
    val onNGPPlayer: PlayerFields?,
    val onNGPPlayerNotFoundError: OnNgpPlayerNotFoundError?,
    val onNGPPlayerLookupError: PlayerLookupError?,
) {
  override fun toString(): String = "NgpPlayer(__typename=$__typename, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
}
