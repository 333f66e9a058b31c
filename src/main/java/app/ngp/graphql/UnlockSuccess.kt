/*
 * Records a successful unlock: the achievement name, an idempotent key and an unlock time typed as
 * Any. All three are required, and all are used for equality, hashing and the printed text.
 */
package app.ngp.graphql

class UnlockSuccess(
    val achievementName: String,
    val idempotentKey: String,
    val unlockedAt: Any
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnlockSuccess) {
            return false
        }
        if (!achievementName.equals(other.achievementName)) {
            return false
        }
        if (!idempotentKey.equals(other.idempotentKey)) {
            return false
        }
        // Because unlockedAt is typed Any, this calls the stored object's own equals, so the
        // result depends on that object's runtime type.
        if (!unlockedAt.equals(other.unlockedAt)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        result = result * 31 + idempotentKey.hashCode()
        result = result * 31 + unlockedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return ("OnNGPAchievement_UnlockSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, unlockedAt=$unlockedAt)")
    }
}
