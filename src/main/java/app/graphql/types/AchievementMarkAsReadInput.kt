/*
 * Holds an achievement name and an idempotent key; equality, hash code and text form all use both
 * fields, so inputs with equal strings match in sets and maps.
 */
package app.graphql.types

class AchievementMarkAsReadInput(
  val achievementName: String,
  val idempotentKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementMarkAsReadInput) return false
    if (this.achievementName != other.achievementName) return false
    if (this.idempotentKey != other.idempotentKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    // Mixes the field hashes as 31 * h(name) + h(key); Int overflow just wraps around.
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder("NGPAchievement_MarkAsReadInput(achievementName=")
    builder.append(achievementName)
    builder.append(", ")
    builder.append("idempotentKey=")
    builder.append(idempotentKey)
    builder.append(')')
    return builder.toString()
  }
}
