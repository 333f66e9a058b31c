/*
 * Unlocks the current profile's achievements in the local store and, unless told to stop there,
 * pushes them on through syncAchievement. syncAchievements filters the given entries through the
 * store, keeps the unlockable ones, stamps them with the current time and UNLOCKED state, then
 * stores them. loadPendingAchievements refreshes through the repository's shared refresher before
 * reading pending entries.
 */
package app.achievements2

import android.content.Context
import achievements.AchievementNetwork
import achievements.AchievementNetworkImpl
import achievements.data.AchievementState
import achievements.data.AchievementStore
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent
import app.achievements.DateFormats
import game.achievements.AchievementClient
import game.achievements.AchievementClientImpl

class AchievementSyncer(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val achievementDao: AchievementStore,
    settings: AchievementNetworkImpl,
    pendingStore: AchievementClientImpl,
) {
    /**
     * Constructor arguments are kept as their interface types.
     */
    private val settings: AchievementNetwork = settings
    private val pendingStore: AchievementClient = pendingStore

    suspend fun syncAchievements(
        entries: ArrayList<AchievementEntry>?,
        markSynced: Boolean,
    ) {
        val profile = userAgent?.currentProfileGuid
        // With no profile, or when filterEntries yields null, completed is null and nothing is
        // stored.
        val completed = profile?.let {
            achievementDao.filterEntries(it, entries)?.filter {
                AchievementState.isUnlockable(it.n_3)
            }?.map { entry ->
                entry.copy(
                    moment = DateFormats.now(),
                    state = AchievementState.UNLOCKED
                )
            }
        }

        completed?.let {
            achievementDao.storeEntries(it)
        }
        // With markSynced true, unlocks stay local only.
        if (markSynced) return

        // The profile is read again here, so the sync uses whoever is current after storing.
        userAgent?.currentProfileGuid?.let {
            syncAchievement(
                it,
                achievementDao,
                settings,
                pendingStore,
            )
        }
    }

    suspend fun loadPendingAchievements(): List<AchievementEntry> {
        val profile = userAgent?.currentProfileGuid ?: return emptyList()
        // Refreshing first lets the pending list include what the refresh wrote.
        AchievementRepository.refresh(profile, context, achievementDao, settings)
        return achievementDao.loadPending(profile)
    }

}
