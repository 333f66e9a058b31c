/*
 * Runs one leaderboard rank fetch as a suspend call and ends by handing a status to the
 * FetchCallback. First, LeaderboardClient.validateStatus checks the request. Any result other than
 * OK goes straight to LeaderboardClient.runRequest. Otherwise a current or historical rank request
 * runs, and SuccessEventNotifier logs the event and calls back on the main thread. Any Exception
 * is mapped to a status, reported, and routed through runRequest in the same way.
 */
package app.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption

import leaderboard.model.FetchCallback
import leaderboard.model.LeaderboardStatus
import leaderboard.CurrentRankRequest
import leaderboard.ErrorMapper
import leaderboard.HistoricalRankRequest

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Fetches the entries of a leaderboard for the given [LeaderboardOption] and
 * reports the outcome to the callback. Any failure is mapped to a
 * [LeaderboardStatus], reported and then delivered to the callback as well.
 */
internal class LeaderboardFetchTask(
    private val manager: LeaderboardClient,
    private val leaderboardName: String,
    private val service: LeaderboardService,
    private val callback: FetchCallback,
    private val option: LeaderboardOption,
    private val limit: Int
) {

    suspend operator fun invoke() {
        try {
            val preflight = LeaderboardClient.validateStatus(manager, leaderboardName)
            // A non-OK preflight skips the network request entirely, and the return below keeps
            // the success path from running as well.
            if (preflight != LeaderboardStatus.OK) {
                LeaderboardClient.runRequest(
                    manager,
                    service,
                    leaderboardName,
                    callback,
                    preflight
                )
                return
            }
            // Only CURRENT selects the current-rank request; every other option value falls
            // through to the historical request.
            val response = if (option == LeaderboardOption.CURRENT) {
                CurrentRankRequest(
                    leaderboardName,
                    limit,
                    manager.userAgent
                ).execute()
            } else {
                HistoricalRankRequest(
                    leaderboardName,
                    limit,
                    manager.userAgent
                ).execute()
            }
            // NonCancellable lets the event log and the main-thread callback finish even if the
            // calling coroutine is cancelled once the response has arrived.
            withContext(NonCancellable) {
                SuccessEventNotifier(
                    manager,
                    service,
                    leaderboardName,
                    response.status,
                    callback,
                    response.rank
                ).invoke()
            }
        } catch (e: Exception) {
            // The status reported here is the same one passed to runRequest, so the callback
            // receives the mapped status.
            val status = ErrorMapper.toStatus(e)
            LeaderboardClient.reportError(
                manager,
                status,
                service.toString() + " " + leaderboardName,
                e
            )
            LeaderboardClient.runRequest(
                manager,
                service,
                leaderboardName,
                callback,
                status
            )
        }
    }
}
