/*
 * Sends locally queued achievement entries to the server for every stored profile and records each
 * outcome. `refreshAchievements` handles the current profile first and then every other profile id
 * from the database. For each profile, pending entries that are stale and have reached their retry
 * limit are first reported and stored as timed out; the remaining pending entries are then sent in
 * chunks of ten through a GraphQL fetch. Each chunk's results are sorted into success, unknown and
 * retry lists, written back to the database, and the success and unknown entries are reported to
 * the client. The database passed in is the only state the steps share.
 */
package app.achievements2

import android.os.SystemClock
import app.achievements.AchievementStatus2
import app.achievements.SyncUtils2
import achievements.GraphQLFetch
import achievements.SingleAchievementResult
import achievements.AchievementNetwork
import achievements.data.AchievementDatabase2
import achievements.data.EntryStatus
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import game.achievements.AchievementClient2

/**
 * Has no fields, so every call depends only on its arguments and the database state.
 */
internal class AchievementSyncer2 internal constructor() {

    fun createAchievement(name: String): Achievement =
        Achievement(name, true)

    /**
     * Example: stored ids [A, B, C] with B current gives the order B, A, C. `filterNot` drops B
     * from the loop, so no profile is synced twice in one run.
     */
    suspend fun refreshAchievements(
        currentProfileGuid: String,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient2,
    ) {
        // The timeout pass writes its updates before `syncProfile` reloads pending entries, so the
        // sync sees the database after those updates.
        applyPendingUpdates(currentProfileGuid, databaseManager, achievementCl)
        syncProfile(currentProfileGuid, databaseManager, achievementNetwork, achievementCl)
        databaseManager.loadProfileIds()
            .filterNot { it == currentProfileGuid }
            .forEach { profileGuid ->
                applyPendingUpdates(profileGuid, databaseManager, achievementCl)
                syncProfile(profileGuid, databaseManager, achievementNetwork, achievementCl)
            }
    }

    private suspend fun syncProfile(
        currentProfileGuid: String,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient2,
    ) {
        val awaitingEntries = databaseManager.loadPending(currentProfileGuid)
        // An empty queue returns before any logging or network work.
        if (awaitingEntries.isEmpty()) return
        Log.d(
            UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A3E120B1E011306"),
            UnityPlayerActivity.adjustValue("1D1503052F16060C063B1E010E0D0A22131700041E2E0831150A14071C0841") + currentProfileGuid,
        )
        processChunks(currentProfileGuid, awaitingEntries, databaseManager, achievementNetwork, achievementCl)
    }

    private suspend fun processChunks(
        currentProfileGuid: String,
        awaitingEntries: List<AchievementEntry>,
        databaseManager: AchievementDatabase2,
        achievementNetwork: AchievementNetwork,
        achievementCl: AchievementClient2,
    ) {
        // Example: 23 pending entries give chunks of 10, 10 and 3. They run one after another, and
        // each chunk's results are stored before the next chunk is fetched.
        awaitingEntries.chunked(10).forEach { graphQlChunk ->
            val startTime = SystemClock.elapsedRealtime()
            // Without a GraphQL repository every entry of the chunk is answered with an error result.
            val graphQlRepo = achievementNetwork.graphQlRepo
            val networkResult = if (graphQlRepo == null) {
                noConfig(graphQlChunk)
            } else {
                GraphQLFetch(
                    profileGuid = currentProfileGuid,
                    awaitingEntries = graphQlChunk,
                    authManager = graphQlRepo,
                    networkConfig = achievementNetwork.networkConfig,
                ).fetch()
            }
            // The two `elapsedRealtime` readings give the chunk's round-trip time in milliseconds
            // for the log line.
            val endTime = SystemClock.elapsedRealtime()
            Log.d(
                UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A3E120B1E011306"),
                currentProfileGuid + UnityPlayerActivity.adjustValue("4E05030D01020C455A") + graphQlChunk.size +
                    UnityPlayerActivity.adjustValue("4750190E010A47") + (endTime - startTime) +
                    UnityPlayerActivity.adjustValue("4E1D1E"),
            )
            // Results are committed per chunk, so if a later fetch throws, the earlier chunks stay
            // committed.
            handleNetworkResults(networkResult, achievementCl, databaseManager, currentProfileGuid)
        }
    }

    private suspend fun handleNetworkResults(
        networkResult: List<SingleAchievementResult>,
        achievementCl: AchievementClient2,
        databaseManager: AchievementDatabase2,
        profileGuid: String,
    ) {
        val achievementResults = mutableListOf<AchievementEntry>()
        val unknownAchievementResults = mutableListOf<AchievementEntry>()
        val retryRequiredEntries = mutableListOf<AchievementEntry>()

        // An empty result list returns before any database write or report.
        if (networkResult.isEmpty()) return
        networkResult.forEach {
            classifyResult(it, achievementResults, unknownAchievementResults, retryRequiredEntries)
        }

        // The database is updated first, and the reports are sent afterwards.
        commitEntries(
            achievementResults = achievementResults,
            unknownAchievementResults = unknownAchievementResults,
            retryRequiredEntries = retryRequiredEntries,
            currentProfileGuid = profileGuid,
            databaseManager = databaseManager,
        )
        reportResults(
            achievementResults = achievementResults,
            unknownAchievementResults = unknownAchievementResults,
            achievementCl = achievementCl,
            currentProfileGuid = profileGuid,
            databaseManager = databaseManager,
        )
    }

    private suspend fun commitEntries(
        achievementResults: List<AchievementEntry>,
        unknownAchievementResults: List<AchievementEntry>,
        retryRequiredEntries: List<AchievementEntry>,
        currentProfileGuid: String,
        databaseManager: AchievementDatabase2,
    ) {
        // Each database call is made only when its list is non-empty.
        if (achievementResults.isNotEmpty()) {
            databaseManager.saveSuccess(achievementResults)
        }
        if (unknownAchievementResults.isNotEmpty()) {
            // Entries the server reports as unknown or not found are removed from the queue, not
            // retried.
            databaseManager.deleteEntries(unknownAchievementResults)
        }
        if (retryRequiredEntries.isNotEmpty()) {
            // Retry entries stay queued with a higher counter. Later runs of `applyPendingUpdates`
            // check them for staleness and the retry limit.
            databaseManager.incrementCounters(currentProfileGuid, retryRequiredEntries)
        }
    }

    private suspend fun reportResults(
        achievementResults: List<AchievementEntry>,
        unknownAchievementResults: List<AchievementEntry>,
        achievementCl: AchievementClient2,
        currentProfileGuid: String,
        databaseManager: AchievementDatabase2,
    ) {
        // Each entry gets its own report, with a one-element id list and metadata fetched for that
        // id alone, so N entries cause N metadata lookups.
        achievementResults.forEach { achievement ->
            achievementCl.reportDelayedDelivery(
                achievement.seq,
                UnityPlayerActivity.adjustValue("213B"),
                listOf(achievement.achievementId),
                databaseManager.fetchMetadata(
                    currentProfileGuid,
                    listOf(achievement.achievementId),
                ),
            )
        }

        // Unknown entries are reported in the same way as successes, but with a different status
        // string.
        unknownAchievementResults.forEach { achievement ->
            achievementCl.reportDelayedDelivery(
                achievement.seq,
                UnityPlayerActivity.adjustValue("2B223F2E3C3E322B39203F3A2F3120242D3B2B26282C2B2F33"),
                listOf(achievement.achievementId),
                databaseManager.fetchMetadata(
                    currentProfileGuid,
                    listOf(achievement.achievementId),
                ),
            )
        }
    }

    private suspend fun applyPendingUpdates(
        currentProfileGuid: String,
        databaseManager: AchievementDatabase2,
        achievementCl: AchievementClient2,
    ) {
        // The same `loadPending` query that `syncProfile` uses.
        val applyPendingEntries = databaseManager.loadPending(currentProfileGuid)
        if (applyPendingEntries.isEmpty()) return
        // Entries that can no longer be delivered are reported and stored as timed out.
        applyPendingEntries
            .filter { pendingUpdate ->
                SyncUtils2.isStale(pendingUpdate.syncedAt) &&
                        SyncUtils2.isRetryLimitReached(pendingUpdate.seq)
            }
            .map { timedOut ->
                achievementCl.reportDelayedDelivery(
                    timedOut.seq,
                    UnityPlayerActivity.adjustValue("2B223F2E3C3E332C3F2B34322E3B35"),
                    listOf(timedOut.achievementId),
                    databaseManager.fetchMetadata(
                        currentProfileGuid,
                        listOf(timedOut.achievementId),
                    ),
                )
                // The timed-out copy resets `retryCount` to 0. `also` calls `updateEntries` even
                // when no entry matched, in which case the list is empty.
                timedOut.copy(status = EntryStatus.TIMED_OUT, retryCount = 0)
            }
            .also { databaseManager.updateEntries(it) }
    }

    /**
     * Gives one error per entry, in chunk order. `classifyResult` puts `NOT_CONFIGURED` in no
     * list, so without a repository a chunk of 3 leaves all 3 entries unchanged and pending.
     */
    private fun noConfig(chunk: List<AchievementEntry>): List<SingleAchievementResult> =
        mutableListOf<SingleAchievementResult>().apply {
            chunk.forEach {
                add(SingleAchievementResult.SingleAchievementError(AchievementStatus2.NOT_CONFIGURED, it))
            }
        }

    /**
     * Puts the result's entry into at most one of the three lists. Results with a null
     * `achievement`, and statuses not named here, are dropped.
     */
    fun classifyResult(
        result: SingleAchievementResult,
        successEntries: MutableList<AchievementEntry>,
        unknownEntries: MutableList<AchievementEntry>,
        incrementEntries: MutableList<AchievementEntry>,
    ) {
        when (result.status) {
            AchievementStatus2.SUCCESS ->
                result.achievement?.let { successEntries.add(it) }

            // Both `UNKNOWN` and `NOT_FOUND` lead to deletion in `commitEntries`.
            AchievementStatus2.UNKNOWN,
            AchievementStatus2.NOT_FOUND ->
                result.achievement?.let { unknownEntries.add(it) }

            AchievementStatus2.RETRY ->
                result.achievement?.let { incrementEntries.add(it) }

            else -> { }
        }
    }
}
