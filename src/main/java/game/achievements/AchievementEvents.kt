/*
 * Forwards achievement results to the logger. Each function casts the client to
 * AchievementEventLogger and calls the matching report method, so any other AchievementClient
 * implementation fails with ClassCastException.
 */
package game.achievements

import app.achievements.AchievementStatus
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement

object AchievementEvents {
    /**
     * The status is passed on as its name string, and metadata defaults to null.
     */
    fun unlockAchievement(client: AchievementClient, status: AchievementStatus, achievementName: String, id: Int, success: Boolean, metadata: AchievementMetadata? = null) {
        (client as AchievementEventLogger).also {
            it.reportUnlocked(
                status.name,
                achievementName,
                id,
                success,
                metadata
            )
        }
    }
    fun listAchievements(client: AchievementClient, status: AchievementStatus, list: List<Achievement>?, success: Boolean, metadata: AchievementMetadata? = null) {
        (client as AchievementEventLogger).reportListAchievements(status, list, success, metadata)
    }
}
