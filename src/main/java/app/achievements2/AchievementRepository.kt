/*
 * Loads and observes the current profile's achievements from AchievementStore, refreshing them
 * through AchievementNetwork first. loadAchievements returns a status-only result when there is no
 * profile, when a play event finds no stored achievements, or when the profile changed while
 * loading. Otherwise it refreshes, reads the entries, marks them synced and returns them. The
 * observe methods start a background store sync and return a store flow at once, or a constant
 * flow when there is no profile. Every refresh from loadAchievements goes through the one
 * refresher held in the companion object.
 */
package app.achievements2

import android.content.Context
import app.achievements.AchievementStatus2
import app.achievements.Achievements
import app.achievements.AchievementsResult
import app.achievements.StatusOnlyAchievements
import app.data.ItemList
import achievements.AchievementNetwork
import achievements.data.AchievementState
import achievements.data.AchievementStore
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AchievementRepository(
    internal val context: Context,
    private val userAgent: UserAgent?,
    internal val achievementDao: AchievementStore,
    internal val settings: AchievementNetwork,
) {

    suspend fun loadAchievements(
        playEvent: Boolean,
    ): Achievements {
        val achievementList = mutableListOf<Achievement>()
        val currentProfile = userAgent?.currentProfileGuid
            ?: return StatusOnlyAchievements(AchievementStatus2.NO_PROFILE)
        // Kept so the profile can be compared again after the suspending calls below.
        val prevUser = userAgent.currentProfileGuid

        if (playEvent) {
            // first() takes one snapshot of the total count, so a play event with zero stored
            // achievements returns EMPTY without any network refresh.
            val count = achievementDao.observeTotalCount(currentProfile).first()
            if (count <= 0) {
                return StatusOnlyAchievements(AchievementStatus2.EMPTY)
            }
        }

        refresh(currentProfile, context, achievementDao, settings)

        val achievements = achievementDao.loadEntries(currentProfile)
        achievementList.addAll(achievements.map {
            // Each stored entry becomes an Achievement, with its state decoded by fromCode from
            // n_3.
            Achievement(it.b, AchievementState.fromCode(it.n_3))
        })

        // Entries are marked synced after they are read, so the returned list still holds them as
        // they were before marking.
        achievementDao.markSynced(currentProfile)

        // The profile may have been switched while loading
        return if (userAgent.currentProfileGuid != prevUser) {
            StatusOnlyAchievements(AchievementStatus2.CHANGED)
        } else {
            AchievementsResult(achievementList)
        }
    }

    /**
     * The refresh runs in a new IO scope not tied to the caller, so the returned flow may emit
     * stored counts before the forced refresh lands.
     */
    fun observeCounts(): Flow<AchievementCount> {
        val profile = userAgent?.currentProfileGuid
        return if (profile != null) {
            CoroutineScope(Dispatchers.IO).launch {
                achievementDao.refreshAchievements(
                    profile,
                    settings,
                    force = true
                )
            }

            // combine pairs the latest values, so a new count appears whenever either the completed
            // or total flow emits.
            achievementDao.observeCompletedCount(profile)
                .combine(achievementDao.observeTotalCount(profile)) { complete, total ->
                    AchievementCount(complete, total)
                }
        } else {
            // Without a profile a single 0 of 0 count is emitted and the flow completes.
            flowOf(
                AchievementCount(0, 0)
            )
        }
    }

    fun observeAchievements(
        sortBy: ItemList
    ): Flow<List<AchievementEntry>> {
        return userAgent?.currentProfileGuid?.let { profile ->
            CoroutineScope(Dispatchers.IO).launch {
                // Forced sync in its own IO scope; the returned flow picks up its writes as the
                // store emits them.
                achievementDao.syncAchievements(
                    profile,
                    settings,
                    force = true
                )
            }

            achievementDao.observeEntries(profile, sortBy)
        } ?: flowOf(emptyList())
    }

    companion object {
        /**
         * Held in the companion, so all repository instances and AchievementSyncer share this
         * refresher.
         */
        internal val refresher = AchievementRefresher()

        suspend fun refresh(
            profile: String,
            context: Context,
            achievementDao: AchievementStore,
            settings: AchievementNetwork,
        ) {
            refresher.refresh(profile, context, achievementDao, settings)
        }
    }

}
