/*
 * Holds a required achievement name and an optional message. Equality, hashing and the printed
 * text are built from both.
 */
package app.ngp.graphql

class UnknownAchievementError(
    val achievementName: String,
    val message: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnknownAchievementError) {
            return false
        }
        if (!achievementName.equals(other.achievementName)) {
            return false
        }
        // The message may be null on either side, and two null messages count as equal.
        if (!message.equals(other.message)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        // A null message adds 0 to the name's hash multiplied by 31.
        result = result * 31 + if (message != null) message.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
    }
}
