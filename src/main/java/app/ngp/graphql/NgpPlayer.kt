/*
 * Player lookup result: __typename names the returned type, and each nullable field holds one
 * possible shape.
 */
package app.ngp.graphql

public data class NgpPlayer(
  public val __typename: String,
  public val onNGPPlayer: PlayerFragment?,
  public val onNGPPlayerNotFoundError: PlayerNotFoundError?,
  public val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
)
