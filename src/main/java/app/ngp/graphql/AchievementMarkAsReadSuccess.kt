/*
 * Records a successful mark-as-read: the achievement name, an idempotent key, and a read time
 * typed as Any.
 */
package app.ngp.graphql

data class AchievementMarkAsReadSuccess(
    val achievementName: String,
    val idempotentKey: String,
    val readAt: Any,
) {
    override fun toString(): String {
        return "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
    }
}
