/*
 * Models the result of adding a player block. The typename names the concrete result type
 * returned, and each nullable field holds the data for one success or error type, null when the
 * response is of another type.
 */
package app.ngp.graphql

data class PlayerBlockResult(
  val typename: String,
  val addPlayerBlockSuccess: OnNgpPlayerPrivacyAddPlayerBlockSuccess?,
  val selfPlayerBlockError: SelfPlayerBlockError?,
  val duplicatePlayerBlockError: DuplicatePlayerBlockError?,
  val playerToBeBlockedNotFoundError: PlayerToBeBlockedNotFoundError?,
) {
  override fun toString(): String =
      "NgpPlayerPrivacy_addPlayerBlock(__typename=$typename" +
          ", onNGPPlayerPrivacy_AddPlayerBlockSuccess=$addPlayerBlockSuccess" +
          ", onNGPPlayerPrivacy_SelfPlayerBlockError=$selfPlayerBlockError" +
          ", onNGPPlayerPrivacy_DuplicatePlayerBlockError=$duplicatePlayerBlockError" +
          ", onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=$playerToBeBlockedNotFoundError)"
}
