/*
 * Value object pairing an achievement name with an idempotent key; equality and hash use both
 * fields, and toString prints them under the NGPAchievement_UnlockInput name.
 */
package app.graphql.types

public class AchievementUnlockInput(
  public val achievementName: String,
  public val idempotentKey: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockInput) return false

    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    // Order matters: the achievementName hash is multiplied by 31 before the idempotentKey hash is
    // added.
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  public override fun toString(): String = "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
