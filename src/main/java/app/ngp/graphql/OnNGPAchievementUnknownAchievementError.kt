/*
 * Carries a required achievement name and an optional message for an unknown-achievement error.
 */
package app.ngp.graphql

data class OnNGPAchievementUnknownAchievementError(
  val achievementName: String,
  val message: String?
) {
  override fun toString(): String =
    "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
}
