package identity.handles

import app.ngp.graphql.UpiSuggestHandleMutation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import identity.autohandle.FetchAchievementContinuation

/**
 * Asks the server to suggest a handle for the current profile; [prefetch] marks a handle fetched
 * ahead of need. The server's answer decides: a suggestion, or an error with its message.
 */
class AutoHandleRequest(private val userAgent: UserAgent, private val prefetch: Boolean, val requestId: String) {
    suspend fun execute(): RelationshipFlatMap = try {
        val result = userAgent.graphQLRepository.mutate(UpiSuggestHandleMutation(prefetch)).data?.ngpPlayer_suggestHandle
        val suggested = result?.onNGPPlayer_SuggestedHandle
        when {
            suggested != null -> RelationshipFlatMap(FetchAchievementContinuation.Ok, suggested.handle, 0)
            result?.onNGPPlayer_SuggestHandleThottledError != null ->
                RelationshipFlatMap(FetchAchievementContinuation.Error, null, -1, result.onNGPPlayer_SuggestHandleThottledError.message)
            else -> RelationshipFlatMap(FetchAchievementContinuation.Error, null, -1, result?.__typename ?: "no suggested handle")
        }
    } catch (e: Exception) {
        RelationshipFlatMap(FetchAchievementContinuation.Error, null, if (e is ApolloNetworkException) -7 else -1, e.message)
    }
}
