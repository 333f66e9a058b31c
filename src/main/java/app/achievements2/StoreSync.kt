package app.achievements2

import achievements.AchievementListFetcher
import achievements.AchievementNetwork
import achievements.ListAchievementResult
import achievements.data.AchievementAccessors
import achievements.data.AchievementStore
import com.netflix.games.progression.achievements.db.AchievementEntry
import game.achievements.AchievementClient

/** Fetches [profileGuid]'s achievements from the server when [force] is set or nothing is stored yet. */
suspend fun AchievementStore.refreshAchievements(profileGuid: String, settings: AchievementNetwork, force: Boolean) {
    if (force || loadEntries(profileGuid).isEmpty()) AchievementRepository.refresh(profileGuid, context, this, settings)
}

/** Refreshes [profileGuid]'s achievements and sends its waiting unlocks. */
suspend fun AchievementStore.syncAchievements(profileGuid: String, settings: AchievementNetwork, force: Boolean) {
    refreshAchievements(profileGuid, settings, force)
    AchievementSync.syncAchievements(profileGuid, context, this, settings, settings.listener)
}

/** Sends the waiting unlocks of [profileGuid]. */
suspend fun syncAchievement(profileGuid: String, store: AchievementStore, settings: AchievementNetwork, achievementCl: AchievementClient) =
    AchievementRepository2.syncProfile(profileGuid, store, settings, achievementCl)

/** The achievements the server holds for [profileGuid]; null while there is no GraphQL repository. */
suspend fun AchievementNetwork.fetchAchievements(profileGuid: String): ListAchievementResult? =
    graphQlRepo?.let { AchievementListFetcher(profileGuid, it, listener).fetchAchievements() }

/** A copy of this entry in [state], stamped at [moment]. */
fun AchievementEntry.copy(moment: Long?, state: AchievementAccessors): AchievementEntry = copy(lastUpdated = moment, state = state)

/** Ends a profile's sync. */
object Clock {
    /** What is stored for [profileGuid] and not waiting for the server is kept as the server's. */
    suspend fun finishSync(profileGuid: String, store: AchievementStore, network: AchievementNetwork, achievementCl: AchievementClient) {
        store.markSynced(profileGuid)
    }
}
