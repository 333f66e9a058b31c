/*
 * Runs a full achievement sync for one profile as three awaited steps in a fixed order:
 * AchievementRepository.refresh, then AchievementRepository2.syncProfile, then Clock.finishSync.
 */
package app.achievements2

import achievements.AchievementNetwork
import achievements.data.AchievementDatabase2
import android.content.Context
import game.achievements.AchievementClient

object AchievementSync {
    suspend fun syncAchievements(
        currentProfileGuid: String?,
        context: Context,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient,
    ) {
        // A null guid skips all three steps without any error.
        currentProfileGuid?.let { guid ->
            AchievementRepository.refresh(guid, context, databaseManager, achievementNetwork)
            AchievementRepository2.syncProfile(
                guid,
                databaseManager,
                achievementNetwork,
                achievementCl
            )
            Clock.finishSync(
                guid,
                databaseManager,
                achievementNetwork,
                achievementCl
            )
        }
    }
}
