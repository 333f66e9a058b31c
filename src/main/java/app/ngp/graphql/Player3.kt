/*
 * Combines a GraphQL typename with four fragment objects for player, presence, friendship and
 * block data into one player value. equals compares all five fields in order and returns false at
 * the first mismatch. toString prints all five under the label Player.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PresenceFields

class Player3(
    @get:JvmName("getTypename")
    val typename: String,
    val playerFields: PlayerFields,
    @get:JvmName("getPresenceFields")
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val blockFields: BlockFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Player3) {
            return false
        }
        if (!typename.equals(other.typename)) {
            return false
        }
        if (!playerFields.equals(other.playerFields)) {
            return false
        }
        if (!presenceFields.equals(other.presenceFields)) {
            return false
        }
        if (!friendshipFields.equals(other.friendshipFields)) {
            return false
        }
        if (!blockFields.equals(other.blockFields)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the five parts with the 31 multiplier in declaration order, so reordering these
        // lines changes every hash value.
        var result = typename.hashCode()
        result = result * 31 + playerFields.hashCode()
        result = result * 31 + presenceFields.hashCode()
        // For the friendship and block fragments, the hash uses their friendship and block members
        // rather than the fragment objects themselves.
        result = result * 31 + friendshipFields.friendship.hashCode()
        result = result * 31 + blockFields.block.hashCode()
        return result
    }

    override fun toString(): String {
        return ("Player(__typename=$typename, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields, blockFields=$blockFields)")
    }
}
