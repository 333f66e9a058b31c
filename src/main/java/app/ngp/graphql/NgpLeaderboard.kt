/*
 * Carries a leaderboard result's GraphQL __typename together with an optional OnNgpLeaderboard2
 * part. That part is null when the object is not of the leaderboard type.
 */
package app.ngp.graphql

class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNgpLeaderboard2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLeaderboard) return false
        if (__typename != other.__typename) return false
        if (onNGPLeaderboard != other.onNGPLeaderboard) return false
        return true
    }

    /**
     * A null onNGPLeaderboard adds 0, so the hash then equals 31 times the typename hash.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
    }
}
