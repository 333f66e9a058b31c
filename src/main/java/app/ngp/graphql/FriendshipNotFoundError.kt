/*
 * Holds an optional description string for a friendship-not-found error. Comparison, hashing and
 * printing all use that one field.
 */
package app.ngp.graphql

class FriendshipNotFoundError(
    val description: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FriendshipNotFoundError) {
            return false
        }
        // The description may be null on either side, and two nulls count as equal.
        if (!description.equals(other.description)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null description hashes to 0, which matches equals treating two nulls as equal.
        return if (description != null) description.hashCode() else 0
    }

    override fun toString(): String {
        return "OnNGPFriendship_FriendshipNotFoundError(description=$description)"
    }
}
