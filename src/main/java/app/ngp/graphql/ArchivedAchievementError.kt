/*
 * Holds an archived achievement's name and optional message, printed under a longer label.
 */
package app.ngp.graphql

data class ArchivedAchievementError(
  val achievementName: String,
  val message: String?
) {
  override fun toString(): String =
      "OnNGPAchievement_ArchivedAchievementError(achievementName=${achievementName}, message=${message})"
}
