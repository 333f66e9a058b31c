/*
 * Runs one leaderboard rank fetch capped by a limit, as a suspend call object. Invoking it
 * validates the leaderboard id through the owner, fetches with one of two requests chosen by
 * option, and passes the status and rank to a notifier inside NonCancellable. A failed validation
 * or a caught exception instead goes to the owner's runRequest with just the status; exceptions
 * are first mapped by ErrorMapper and reported under a service-and-id tag.
 */
package app.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.ErrorMapper
import leaderboard.RankFetcherAlt
import leaderboard.RequestLeaderboardEntries
import leaderboard.model.FetchCallback
import leaderboard.model.LeaderboardStatus

internal class LeaderboardRankLambda(
    private val owner: LeaderboardClient,
    private val leaderboardId: String,
    private val service: LeaderboardService,
    private val query: FetchCallback,
    private val option: LeaderboardOption,
    private val limit: Int,
) {
    suspend operator fun invoke() {
        try {
            val status = owner.validateStatus(leaderboardId)
            if (status != LeaderboardStatus.OK) {
                owner.runRequest(service, leaderboardId, query, status)
                return
            }
            // Only CURRENT uses RequestLeaderboardEntries; every other option uses RankFetcherAlt.
            val result = if (option == LeaderboardOption.CURRENT) {
                RequestLeaderboardEntries(leaderboardId, limit, owner.getUserAgent()).fetch()
            } else {
                RankFetcherAlt(leaderboardId, limit, owner.getUserAgent()).fetch()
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
