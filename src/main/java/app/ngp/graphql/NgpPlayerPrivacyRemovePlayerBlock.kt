/*
 * Tags a removal result with __typename and two nullable branches, a PlayerBlockRemovedSuccess and
 * an OnNgpPlayerPrivacyPlayerBlockNotFoundError, so a reader checks which one is non-null;
 * toString uses the label NgpPlayerPrivacy_removePlayerBlock.
 */
package app.ngp.graphql

public data class NgpPlayerPrivacyRemovePlayerBlock(
  public val __typename: String,
  public val onNGPPlayerPrivacy_RemovePlayerBlockSuccess: PlayerBlockRemovedSuccess?,
  public val onNGPPlayerPrivacy_PlayerBlockNotFoundError: OnNgpPlayerPrivacyPlayerBlockNotFoundError?,
) {
  public override fun toString(): String =
      "NgpPlayerPrivacy_removePlayerBlock(__typename=$__typename, onNGPPlayerPrivacy_RemovePlayerBlockSuccess=$onNGPPlayerPrivacy_RemovePlayerBlockSuccess, onNGPPlayerPrivacy_PlayerBlockNotFoundError=$onNGPPlayerPrivacy_PlayerBlockNotFoundError)"
}
