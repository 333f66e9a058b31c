/*
 * Holds a locked achievement's name and optional message, and prints them under a custom toString
 * label.
 */
package app.ngp.graphql

data class AchievementLockedError(
    val achievementName: String,
    val message: String?,
) {
    override fun toString(): String {
        return "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
    }
}
