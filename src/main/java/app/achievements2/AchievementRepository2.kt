/*
 * Looks up one achievement for the current profile, reconciling the local database with the
 * server. fetchAchievement makes sure the profile's store is populated, normalizes the stored
 * entry, saves it, sends it through GraphQLFetch and passes the results to resolveEntries, which
 * writes the outcome back. With forceSync, loadAchievementForProfile works only from local entries
 * and skips the network. Each path falls back to a locked default achievement when there is no
 * profile, entry or result. Both paths compare the profile guid read before and after their
 * suspend calls and report OTHER_PROFILE if it changed meanwhile.
 */
package app.achievements2

import android.content.Context
import app.achievements.AchievementResult
import app.achievements.AchievementOnlyResult
import app.achievements.AchievementStatus2
import app.achievements.DateFormats
import app.achievements.StatusAndAchievementResult
import achievements.AchievementNetwork
import achievements.GraphQLFetch
import achievements.GraphQLNetwork
import achievements.SingleAchievementResult
import achievements.SingleAchievementResult.SingleAchievementError
import achievements.data.AchievementDatabase2
import achievements.data.AchievementState
import achievements.data.EntryStatus
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import game.achievements.AchievementClient
import game.achievements.AchievementClient2
import kotlinx.coroutines.flow.first

class AchievementRepository2(
    val context: Context,
    val userAgent: UserAgent,
    val database: AchievementDatabase2,
    val network: AchievementNetwork
) {

    suspend fun fetchAchievement(achievementId: String, forceSync: Boolean): AchievementResult {
        // Without a profile the result is NO_PROFILE with the locked default, and the database is
        // not touched.
        val existingGuid = userAgent.getCurrentProfileGuid() ?: return StatusAndAchievementResult(
            AchievementStatus2.NO_PROFILE,
            achievementForId(achievementId)
        )

        if (forceSync) {
            return loadAchievementForProfile(existingGuid, achievementId)
        }

        val existingProfile = userAgent.getCurrentProfileGuid()
        // The lookup below relies on this: a profile with no stored entries is refreshed first, so
        // a first call can still find the achievement.
        syncAchievement(existingGuid)
        var entry = database.loadEntries(
            existingGuid,
            listOf(achievementId)
        ).firstOrNull() ?: return StatusAndAchievementResult(
            AchievementStatus2.NOT_FOUND,
            achievementForId(achievementId)
        )

        // Locked entries are returned straight away, with no save and no network call. Entries
        // that are neither locked nor started are reset to NOT_STARTED with lastUpdated cleared,
        // so only those change before the save.
        if (AchievementState.isLockedState(entry.state)) {
            val achievement = Achievement(entry.achievementId, AchievementState.isInactiveState(entry.state))
            return AchievementOnlyResult(achievement)
        } else if (!AchievementState.isStartedState(entry.state)) {
            val achievement = entry.copy(
                state = AchievementState.NOT_STARTED,
                lastUpdated = null,
            )
            entry = achievement
        }
        database.saveEntry(entry)
        // The fetch needs both the graphQL handle and the client from the GraphQL network.
        val graphQLNetwork = network as GraphQLNetwork
        val graphQL = graphQLNetwork.graphQL
        val results =
            if (graphQL == null) { // without a GraphQL repository every entry is reported as failed
                listOf(SingleAchievementError(AchievementStatus2.FAILED, entry))
            } else {
                GraphQLFetch(
                    existingGuid,
                    listOf(entry),
                    graphQL,
                    graphQLNetwork.client
                ).fetch()
            }
        // The profile check runs only after resolveEntries has already written to the database, so
        // OTHER_PROFILE replaces the returned result but does not undo those writes.
        return resolveEntries(results, existingGuid, entry).apply {
            if (userAgent.getCurrentProfileGuid() != existingProfile) {
                return StatusAndAchievementResult(
                    AchievementStatus2.OTHER_PROFILE,
                    achievementForId(achievementId)
                )
            }
        }
    }

    /**
     * The refresh runs only when the first value emitted for the profile's count is zero or less.
     * With one or more stored entries this does nothing.
     */
    suspend fun syncAchievement(existingGuid: String) {
        if (database.observeCount(existingGuid).first() <= 0) AchievementRepository.refresh(
            existingGuid,
            context,
            database,
            network
        )
    }

    /**
     * Only the first result is used. An empty list gives NOT_FOUND with the locked default, and
     * nothing is written.
     */
    suspend fun resolveEntries(
        results: List<SingleAchievementResult>,
        existingGuid: String,
        entry: AchievementEntry
    ): AchievementResult {
        if (results.isEmpty()) {
            return StatusAndAchievementResult(AchievementStatus2.NOT_FOUND, achievementForId(entry.achievementId))
        }
        val first = results.first()
        if (first.status != AchievementStatus2.SYNCED) {
            // A NOT_FOUND or PENDING result whose achievement is null saves nothing. Either way
            // the caller gets that status with the locked default.
            if (first.status == AchievementStatus2.NOT_FOUND || first.status == AchievementStatus2.PENDING) {
                first.achievement?.achievementId?.let { achievementId ->
                    database.saveAchievement(
                        existingGuid,
                        achievementId
                    )
                }
            } else {
                // Any other non-synced status, such as FAILED, stores the entry as UNLOCKED
                // stamped with the current time, waiting for the server unless it confirmed it.
                database.saveEntry(
                    entry.copy(
                        lastUpdated = DateFormats.now(),
                        state = AchievementState.UNLOCKED,
                        status = if (first.status == AchievementStatus2.SUCCESS) EntryStatus.SYNCED else EntryStatus.PENDING,
                    )
                )
            }
            return StatusAndAchievementResult(first.status, achievementForId(entry.achievementId))
        }
        // A SYNCED result that carries no entry is still reported as SYNCED, but with the locked
        // default.
        val syncedEntry =
            first.achievement ?: return StatusAndAchievementResult(
                first.status,
                achievementForId(entry.achievementId)
            )
        // The confirmed entry is stored before resetProfile runs for the same guid. The returned
        // achievement takes its state from the server's entry, not from the one that was sent.
        database.saveEntry(syncedEntry)
        database.resetProfile(existingGuid)
        val achievement =
            Achievement(syncedEntry.achievementId, AchievementState.isInactiveState(syncedEntry.state))
        return AchievementOnlyResult(achievement)
    }

    suspend fun loadAchievementForProfile(
        profileGuid: String,
        achievementId: String
    ): AchievementResult {
        Log.debug(
            UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A3E120B1E011306"),
            UnityPlayerActivity.adjustValue("1B1E010E0D0A280314021903044E") + achievementId
        )
        val existingProfile = userAgent.getCurrentProfileGuid()
        // hasPending takes no profile argument, so it is pending data in the whole database that
        // gates this lookup, not only data for profileGuid.
        if (!database.hasPending()) return StatusAndAchievementResult(
            AchievementStatus2.NOT_FOUND,
            achievementForId(achievementId)
        )
        val achievements = database.loadEntries(
            profileGuid,
            idList = listOf(achievementId)
        )
        if (achievements.isEmpty()) {
            return StatusAndAchievementResult(AchievementStatus2.NOT_FOUND, achievementForId(achievementId))
        }
        // Tracked entries are reset to NOT_STARTED, stamped with the current time and saved. If
        // none is tracked, the first loaded entry is returned as stored and nothing is saved. For
        // example, one entry in a tracked state is saved as NOT_STARTED, and its Achievement is
        // built from isInactiveState(NOT_STARTED).
        val updatedEntries = achievements.filter { entry ->
            AchievementState.isTrackedState(
                entry.state
            )
        }.map { entry ->
            entry.copy(
                lastUpdated = DateFormats.now(),
                state = AchievementState.NOT_STARTED
            )
        }
        val achievementEntry = if (updatedEntries.isEmpty()) {
            achievements.first()
        } else {
            database.saveEntries(updatedEntries)
            updatedEntries.first()
        }
        val achievement = Achievement(
            achievementEntry.achievementId,
            AchievementState.isInactiveState(achievementEntry.state)
        )
        val achievementHolder = AchievementOnlyResult(achievement)
        // The updated entries are already saved by this point, so a profile switch changes only
        // what is returned.
        return if (userAgent.getCurrentProfileGuid()!=existingProfile) {
            StatusAndAchievementResult(AchievementStatus2.OTHER_PROFILE, achievementForId(achievementId))
        } else {
            achievementHolder
        }
    }

    companion object {
        /** The achievement [achievementId] as reported when the store has nothing better: locked. */
        fun defaultAchievement(achievementId: String): Achievement = Achievement(achievementId, true)

        /**
         * Every fallback result in this class goes through here, so each one reports the
         * achievement as locked.
         */
        fun achievementForId(achievementId: String): Achievement = defaultAchievement(achievementId)

        /** Settles and sends the unlocks of [profileGuid] that wait for the server. */
        suspend fun syncProfile(
            profileGuid: String,
            database: AchievementDatabase2,
            network: AchievementNetwork,
            achievementCl: AchievementClient,
        ) = AchievementSyncer2().refreshAchievements(profileGuid, database, network, achievementCl as AchievementClient2)
    }
}
