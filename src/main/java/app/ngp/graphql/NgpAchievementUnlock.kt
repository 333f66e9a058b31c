/*
 * Holds an achievement-unlock result as a typename plus three nullable branches: unlock success,
 * unknown-achievement error and archived-achievement error.
 */
package app.ngp.graphql

data class NgpAchievementUnlock(
  val __typename: String,
  val onNGPAchievement_UnlockSuccess: UnlockSuccess?,
  val onNGPAchievement_UnknownAchievementError: UnknownAchievementError?,
  val onNGPAchievement_ArchivedAchievementError: ArchivedAchievementError?
) {
  /**
   * The printed label is NgpAchievement_unlock rather than the class name, and each branch prints
   * through its own toString.
   */
  override fun toString(): String =
      "NgpAchievement_unlock(__typename=${__typename}, onNGPAchievement_UnlockSuccess=${onNGPAchievement_UnlockSuccess}, onNGPAchievement_UnknownAchievementError=${onNGPAchievement_UnknownAchievementError}, onNGPAchievement_ArchivedAchievementError=${onNGPAchievement_ArchivedAchievementError})"
}
