/*
 * Runs one leaderboard entry lookup as a suspend call object. Invoking it validates the
 * leaderboard id through the owner, picks one of two entry requests by option, and passes the
 * resulting status and entry with the callback to a notifier. A failed validation, a finished
 * fetch and a caught exception each end in one notifier call inside NonCancellable, so delivery
 * still runs if the calling coroutine is cancelled.
 */
package app.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import leaderboard.ErrorMapper
import leaderboard.RequestCurrentPlayerEntry
import leaderboard.RequestPlayerEntry
import leaderboard.model.EntryCallback
import leaderboard.model.LeaderboardStatus

internal class LeaderboardFetchLambda(
    private val owner: LeaderboardClient,
    private val leaderboardId: String,
    private val service: LeaderboardService,
    private val query: EntryCallback,
    private val option: LeaderboardOption,
) {
    suspend operator fun invoke() {
        try {
            val status = owner.validateStatus(leaderboardId)
            if (status != LeaderboardStatus.OK) {
                // Report the failed validation without fetching
                withContext(NonCancellable) { ResultEventNotifier(owner, service, leaderboardId, status, query, null).notify() }
                return
            }
            // Only CURRENT picks the current-player request; every other option value falls to
            // RequestPlayerEntry.
            val result = if (option == LeaderboardOption.CURRENT) {
                RequestCurrentPlayerEntry(owner.getUserAgent(), leaderboardId).fetch()
            } else {
                RequestPlayerEntry(owner.getUserAgent(), leaderboardId).fetch()
            }
            withContext(NonCancellable) {
                ResultEventNotifier(owner, service, leaderboardId, result.status, query, result.entry).notify()
            }
        } catch (e: Exception) {
            // Any Exception thrown in the try block lands here, so no entry exists and null is
            // passed to the notifier.
            val errorStatus = ErrorMapper.map(e)
            owner.reportError(errorStatus, "$service $leaderboardId", e)
            withContext(NonCancellable) {
                ResultEventNotifier(owner, service, leaderboardId, errorStatus, query, null).notify()
            }
        }
    }
}
