/*
 * Holds a leaderboard name and an optional further-entries value. Equality, hashing and the
 * printed text are computed from both.
 */
package app.ngp.graphql

class Leaderboard3(
    val name: String,
    val moreEntries: MoreEntries2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Leaderboard3) {
            return false
        }
        if (!name.equals(other.name)) {
            return false
        }
        if (moreEntries != other.moreEntries) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // When moreEntries is null the hash is name.hashCode() * 31. For the name "a" that is 97 *
        // 31 = 3007.
        result = result * 31 + if (moreEntries != null) moreEntries.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
    }
}
