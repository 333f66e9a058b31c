/*
 * Runs one paged leaderboard fetch as a suspend call object, starting from a cursor with a count
 * and a direction. Invoking it validates the leaderboard id through the owner, fetches a page with
 * one of two fetchers chosen by option, and hands the status and rank to a notifier inside
 * NonCancellable. A failed validation or a caught exception instead goes to the owner's runRequest
 * with only the status, and that call is not wrapped in NonCancellable.
 */
package app.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.ErrorMapper
import leaderboard.PageFetcher
import leaderboard.PageFetcherAlt
import leaderboard.model.FetchCallback
import leaderboard.model.LeaderboardStatus

internal class LeaderboardPageLambda(
    private val owner: LeaderboardClient,
    private val leaderboardId: String,
    private val service: LeaderboardService,
    private val query: FetchCallback,
    private val option: LeaderboardOption,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
) {
    suspend operator fun invoke() {
        try {
            val status = owner.validateStatus(leaderboardId)
            if (status != LeaderboardStatus.OK) {
                owner.runRequest(service, leaderboardId, query, status)
                return
            }
            // CURRENT selects PageFetcher; any other option uses PageFetcherAlt with the same
            // arguments.
            val result = if (option == LeaderboardOption.CURRENT) {
                PageFetcher(leaderboardId, cursor, count, direction, owner.getUserAgent()).fetch()
            } else {
                PageFetcherAlt(leaderboardId, cursor, count, direction, owner.getUserAgent()).fetch()
            }
            withContext(NonCancellable) {
                SuccessEventNotifier(owner, service, leaderboardId, result.status, query, result.rank).notify()
            }
        } catch (e: Exception) {
            val errorStatus = ErrorMapper.map(e)
            owner.reportError(errorStatus, "$service $leaderboardId", e)
            owner.runRequest(service, leaderboardId, query, errorStatus)
        }
    }
}
