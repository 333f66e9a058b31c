/*
 * Bundles one player's GraphQL __typename with five non-null fragment views of that player:
 * player, presence, friendship, social evidence and block fields. toString prints them all under
 * the label OnNGPPlayer.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PresenceFields
import app.ngp.graphql.fragment.SocialEvidenceFields

data class PlayerFragment(
  val __typename: String,
  val playerFields: PlayerFields,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
) {
    override fun toString(): String {
        return "OnNGPPlayer(__typename=${__typename}, playerFields=${playerFields}, presenceFields=${presenceFields}, friendshipFields=${friendshipFields}, socialEvidenceFields=${socialEvidenceFields}, blockFields=${blockFields})"
    }
}
