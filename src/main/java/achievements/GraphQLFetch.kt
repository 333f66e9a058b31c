package achievements

import achievements.data.AchievementAccessors
import achievements.data.EntryStatus
import app.achievements.AchievementStatus2
import app.graphql.types.AchievementUnlockInput
import app.ngp.graphql.AchievementUnlockData
import app.ngp.graphql.UnlockAchievementsMutation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import game.achievements.AchievementClient
import game.achievements.AchievementEventLogger

/**
 * Sends the unlocks of [awaitingEntries] for [profileGuid] in one mutation and answers one result
 * per entry, in the entries' order. Each unlock's idempotent key is its profile and achievement, so
 * sending it again does not unlock twice.
 */
class GraphQLFetch(
    val profileGuid: String,
    val awaitingEntries: List<AchievementEntry>,
    val authManager: GraphQLRepository,
    val networkConfig: AchievementClient,
) {
    suspend fun fetch(): List<SingleAchievementResult> {
        if (awaitingEntries.isEmpty()) return emptyList()
        val mutation = UnlockAchievementsMutation(
            awaitingEntries.map { AchievementUnlockInput(it.achievementId, "$profileGuid:${it.achievementId}") }
        )
        val unlocks = try {
            (authManager.execute(mutation).dataAssertNoErrors as AchievementUnlockData).ngpAchievementUnlock
        } catch (e: ApolloException) {
            // A network failure is tried again later; any other failure leaves the entries as they are.
            val status = if (e is ApolloNetworkException) AchievementStatus2.RETRY else AchievementStatus2.FAILED
            (networkConfig as AchievementEventLogger).reportError(status, AchievementActionType.achievementUnlock, e.message, e)
            return awaitingEntries.map { SingleAchievementResult.SingleAchievementError(status, it, e.message) }
        }
        return awaitingEntries.map { entry ->
            val unlock = unlocks.firstOrNull {
                (it.onNGPAchievement_UnlockSuccess?.achievementName
                    ?: it.onNGPAchievement_UnknownAchievementError?.achievementName
                    ?: it.onNGPAchievement_ArchivedAchievementError?.achievementName) == entry.achievementId
            }
            when {
                unlock == null -> SingleAchievementResult.SingleAchievementError(AchievementStatus2.FAILED, entry)
                unlock.onNGPAchievement_UnlockSuccess != null -> SingleAchievementResult.SingleAchievementSuccess(
                    entry.copy(state = AchievementAccessors.UNLOCKED, status = EntryStatus.SYNCED, retryCount = 0)
                )
                unlock.onNGPAchievement_UnknownAchievementError != null -> SingleAchievementResult.SingleAchievementError(
                    AchievementStatus2.NOT_FOUND, entry, unlock.onNGPAchievement_UnknownAchievementError.message
                )
                else -> SingleAchievementResult.SingleAchievementError(
                    AchievementStatus2.UNKNOWN, entry, unlock.onNGPAchievement_ArchivedAchievementError?.message
                )
            }
        }
    }
}
