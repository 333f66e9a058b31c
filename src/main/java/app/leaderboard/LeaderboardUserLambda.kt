/*
 * Runs one leaderboard user-info lookup as a suspend call object that reports back through an
 * InfoCallback. Invoking it validates the leaderboard id through the owner, fetches with one of
 * two user fetchers chosen by option, and passes the status and payload with the callback to a
 * notifier. A failed validation, a finished fetch and a caught exception each end in one notifier
 * call inside NonCancellable, so delivery runs even if the caller is cancelled; the two failure
 * paths pass a null payload.
 */
package app.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.ErrorMapper
import leaderboard.UserFetcher
import leaderboard.UserFetcherAlt
import leaderboard.model.InfoCallback
import leaderboard.model.LeaderboardStatus

internal class LeaderboardUserLambda(
    private val owner: LeaderboardClient,
    private val leaderboardId: String,
    private val service: LeaderboardService,
    private val query: InfoCallback,
    private val option: LeaderboardOption,
) {
    suspend operator fun invoke() {
        try {
            val status = owner.validateStatus(leaderboardId)
            if (status != LeaderboardStatus.OK) {
                // Report the failed validation without fetching
                withContext(NonCancellable) { FailureEventNotifier(owner, service, leaderboardId, status, query, null).notify() }
                return
            }
            val result = if (option == LeaderboardOption.CURRENT) {
                UserFetcher(owner.getUserAgent(), leaderboardId).fetch()
            } else {
                UserFetcherAlt(owner.getUserAgent(), leaderboardId).fetch()
            }
            withContext(NonCancellable) {
                FailureEventNotifier(owner, service, leaderboardId, result.status, query, result.payload).notify()
            }
        } catch (e: Exception) {
            // The mapped status is also reported to the owner under a tag of the service and id
            // joined by a space.
            val errorStatus = ErrorMapper.map(e)
            owner.reportError(errorStatus, "$service $leaderboardId", e)
            withContext(NonCancellable) {
                FailureEventNotifier(owner, service, leaderboardId, errorStatus, query, null).notify()
            }
        }
    }
}
