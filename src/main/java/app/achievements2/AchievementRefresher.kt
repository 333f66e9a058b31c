/*
 * Updates stored achievements from the network. It returns early when the disabled check on the
 * context is true. Otherwise it logs and fetches, then saves only on a SUCCESS status with a
 * non-null list.
 */
package app.achievements2

import achievements.AchievementNetwork
import android.content.Context
import com.netflix.mediaclient.Log
import app.achievements.AchievementStatus
import app.achievements.DateFormats
import achievements.data.AchievementStore

class AchievementRefresher {

    /**
     * Fetch achievements from the server and update the database.
     */
    suspend fun refresh(
        profileGuid: String?,
        context: Context,
        databaseManager: AchievementStore,
        achievementNetwork: AchievementNetwork
    ) {

        if (DateFormats.HOLDER.isDisabled(context)) {
            return
        }

        Log.debug(com.unity3d.player.UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A12380A020B020C15070E0922171A"), "refreshAchievements")
        // A null GUID skips the fetch; the null result then fails the status check, so nothing is
        // saved.
        val result = if (profileGuid != null) {
            achievementNetwork.fetchAchievements(profileGuid)
        } else {
            null
        }

        if (result?.status == AchievementStatus.SUCCESS) {
            result.achievements?.let { databaseManager.saveAchievements(it) }
        }
    }
}
