/*
 * Holds a mark-as-read result as a __typename string plus three nullable inline-fragment views:
 * success, unknown achievement and locked achievement. Nothing here ties __typename to which view
 * is non-null, so equality compares all four fields and any of them can differ.
 */
package app.ngp.graphql

public class NgpAchievementUnlockedMarkAsRead(
  public val __typename: String,
  public val onNGPAchievement_MarkAsReadSuccess: AchievementMarkAsReadSuccess?,
  public val onNGPAchievement_UnknownAchievementError: OnNGPAchievementUnknownAchievementError?,
  public val onNGPAchievement_AchievementLockedError: AchievementLockedError?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpAchievementUnlockedMarkAsRead) return false

    if (__typename != other.__typename) return false
    if (onNGPAchievement_MarkAsReadSuccess !=
        other.onNGPAchievement_MarkAsReadSuccess) return false
    if (onNGPAchievement_UnknownAchievementError !=
        other.onNGPAchievement_UnknownAchievementError) return false
    if (onNGPAchievement_AchievementLockedError !=
        other.onNGPAchievement_AchievementLockedError) return false

    return true
  }

  /**
   * Folds the fields with result = 31·result + hash, counting null as 0, and Int overflow wraps
   * silently. With all three views null the result is 29791 (31·31·31) times the __typename hash.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
    result = 31 * result + (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints as NgpAchievement_unlockedMarkAsRead.
   */
  public override fun toString(): String =
      "NgpAchievement_unlockedMarkAsRead(__typename=${ __typename }, " +
      "onNGPAchievement_MarkAsReadSuccess=${ onNGPAchievement_MarkAsReadSuccess }, " +
      "onNGPAchievement_UnknownAchievementError=${ onNGPAchievement_UnknownAchievementError }, " +
      "onNGPAchievement_AchievementLockedError=${ onNGPAchievement_AchievementLockedError })"
}
