/*
 * Turns the achievements query for one game into a list result. fetchAchievements checks the game
 * id, runs the query through the repository, and hands the non-null items to buildEntries.
 * buildEntries maps each item to an AchievementEntry, choosing its dates or unlocked flag by the
 * item's source type. Apollo failures are reported through the listener and returned as an error
 * result rather than thrown.
 */
package achievements

import app.achievements.AchievementStatus2
import app.achievements.DateFormats
import app.graphql.types.GameObjectTypes
import app.ngp.graphql.AchievementsQuery
import app.ngp.graphql.NgpAchievementItem
import achievements.data.AchievementAccessors
import achievements.data.AchievementCategory
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import game.achievements.AchievementClient
import game.achievements.AchievementEventLogger

/**
 * The listener is used both for date conversion callbacks and for error reporting.
 */
class AchievementListFetcher(
    val gameId: String?,
    val repository: GraphQLRepository,
    val listener: AchievementClient,
) {

    /**
     * Returns a result for every outcome: a missing id gives INVALID_ARGUMENT, an
     * ApolloNetworkException gives NETWORK_ERROR, and any other ApolloException gives
     * UNKNOWN_ERROR.
     */
    suspend fun fetchAchievements(): ListAchievementResult {
        val id = gameId ?: return ListAchievementResult.ListAchievementError(AchievementStatus2.INVALID_ARGUMENT)
        return try {
            val response = repository.fetchForProfile(AchievementsQuery(), id, null)
            // Null items are filtered out before building, so a response holding only nulls ends
            // up as NO_DATA, like a missing list.
            val entries = response.data?.ngpAchievements
            buildEntries(id, entries?.filterNotNull())
        } catch (e: ApolloException) {
            val status = if (e is ApolloNetworkException)
                AchievementStatus2.NETWORK_ERROR
            else
                AchievementStatus2.UNKNOWN_ERROR
            (listener as AchievementEventLogger).reportError(status, AchievementActionType.listAchievements, null, e)
            ListAchievementResult.ListAchievementError(status)
        }
    }

    /**
     * Each item maps to exactly one entry, in order. Dates that are absent become 0L.
     */
    fun buildEntries(
        gameId: String?,
        apiData: List<NgpAchievementItem>?,
    ): ListAchievementResult {
        // This check must come before the log call below, which reads apiData[0].
        if (apiData.isNullOrEmpty()) {
            return ListAchievementResult.ListAchievementError(AchievementStatus2.NO_DATA)
        }

        Log.log(
            UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A123837171F0508121A20040D1B0B06080C0B0F1316"),
            UnityPlayerActivity.adjustValue("091F19410F020F0C171815000400151445141C1F00411D041513171C500E0E1B0F135F52") +
                    apiData.size +
                    UnityPlayerActivity.adjustValue("4250") +
                    apiData[0].achievement
        )

        // For a GAME-typed source only the end and start times are read, and the unlocked flag
        // stays false. For an ACHIEVEMENT-typed source only the unlocked flag is read, and both
        // times stay 0L.
        val entries = apiData.map { item ->
            val element = item.achievement
            val access = element.source.info
            val isGameType = access.type == GameObjectTypes.GAME.name

            // lifecycleDays is filled from endTime through toEpochMillis, the same conversion used
            // for the other timestamps.
            var lifecycleDays = 0L
            var lastUpdatedMs = 0L
            var hasUnlocked = false
            var hasLastUpdated = false

            if (isGameType) {
                val game = access.valueRef
                lifecycleDays = game?.endTime?.let {
                    DateFormats.HOLDER.toEpochMillis(it.toString(), AchievementActionType.listAchievements, element.id, listener)
                } ?: 0L
                lastUpdatedMs = game?.startTime?.let {
                    DateFormats.HOLDER.toEpochMillis(it.toString(), AchievementActionType.listAchievements, element.id, listener)
                } ?: 0L
                // This flag tracks whether startTime exists, not whether it converted, so a
                // present but unparsable startTime still sets it.
                hasLastUpdated = game?.startTime != null
            } else {
                if (access.type == GameObjectTypes.ACHIEVEMENT.name) {
                    // A null flagRef or value counts as not unlocked.
                    hasUnlocked = access.flagRef?.value ?: false
                }
            }

            val detail = element.details?.detail
            val claimedAtMs = detail?.claimedAt?.let {
                DateFormats.HOLDER.toEpochMillis(it.toString(), AchievementActionType.listAchievements, element.id, listener)
            } ?: 0L

            // A null gameId is stored as an empty string. maxPoints defaults to 0.
            AchievementEntry(
                gameId.orEmpty(),
                element.id,
                detail?.title,
                detail?.description,
                detail?.imageUrl,
                detail?.customValue?.toString(),
                detail?.extraValue?.toString(),
                lifecycleDays,
                lastUpdatedMs,
                claimedAtMs,
                AchievementCategory.DEFAULT,
                null,
                0L,
                AchievementAccessors.fromFlags(
                    hasUnlocked,
                    !isGameType,
                    hasLastUpdated,
                ),
                0,
                0,
                detail?.maxPoints ?: 0,
            )
        }

        return ListAchievementResult.ListAchievementSuccess(entries)
    }

    companion object
}
