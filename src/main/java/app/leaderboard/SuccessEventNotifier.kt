package app.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService

import leaderboard.model.FetchCallback
import leaderboard.model.FetchResult
import leaderboard.model.LeaderboardStatus
import leaderboard.model.RankEntry
import app.analytics.LeaderboardAnalyticsImpl
import app.backend.GameSessionAgentImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs the completed leaderboard event and delivers the [FetchResult] to the
 * callback on the main thread.
 */
internal class SuccessEventNotifier(
    private val manager: LeaderboardClient,
    private val service: LeaderboardService,
    private val leaderboardName: String,
    private val responseCode: LeaderboardStatus,
    private val callback: FetchCallback,
    private val result: RankEntry?
) {
    /** The same as [invoke], under the name that the leaderboard lambdas call. */
    suspend fun notify() = invoke()

    suspend operator fun invoke() {
        // The cast throws if analytics is another implementation. A null sessionAgent leaves the
        // session context null rather than failing.
        val analytics = manager.analytics as LeaderboardAnalyticsImpl
        val leaderboard = LeaderboardEventCompleted(
            leaderboardName,
            service,
            responseCode.name,
            (analytics.sessionAgent as GameSessionAgentImpl?)?.sessionContext()
        )
        // Logging happens before delivery, so the event is recorded even if the callback throws.
        Logger.logEvent(leaderboard)
        // onResult runs on the main thread, and invoke suspends until it returns.
        withContext(Dispatchers.Main) {
            callback.onResult(FetchResult(result, responseCode))
        }
    }
}
