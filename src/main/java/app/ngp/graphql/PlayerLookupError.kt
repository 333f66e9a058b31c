package app.ngp.graphql

/**
 * playerId is always present, so an error can be matched to its lookup even when no message is
 * given.
 */
data class PlayerLookupError(
  val typename: String,
  /**
   * The player ID that was attempted to be looked up.
   */
  val playerId: String,
  /**
   * Localized error message for this error.
   */
  val localizedDescription: LocalizedDescriptionValue?,
) {
  override fun toString(): String =
      "OnNGPPlayerLookupError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
