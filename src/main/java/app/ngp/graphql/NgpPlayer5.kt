/*
 * Bundles a GraphQL type name with five fragment values for one player: player, presence,
 * friendship, social evidence and block fields, none of which may be null.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PresenceFields
import app.ngp.graphql.fragment.SocialEvidenceFields

data class NgpPlayer5(val __typename: String, val playerFields: PlayerFields, val presenceFields: PresenceFields, val friendshipFields: FriendshipFields, val socialEvidenceFields: SocialEvidenceFields, val blockFields: BlockFields) {

    /**
     * The label printed here is OnNGPPlayer rather than the class name, so logs show that name.
     */
    override fun toString(): String {
        return "OnNGPPlayer(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
    }
}
