package app.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService

import leaderboard.model.EntryCallback
import leaderboard.model.FetchResult2
import leaderboard.model.LeaderboardStatus
import leaderboard.model.ResultEntry
import app.analytics.LeaderboardAnalyticsImpl
import app.backend.GameSessionAgentImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs the completed leaderboard event and delivers the [FetchResult2] to the
 * callback on the main thread.
 */
internal class ResultEventNotifier(
    private val manager: LeaderboardClient,
    private val service: LeaderboardService,
    private val leaderboardName: String,
    private val responseCode: LeaderboardStatus,
    private val callback: EntryCallback,
    private val result: ResultEntry?
) {
    /** The same as [invoke], under the name that the leaderboard lambdas call. */
    suspend fun notify() = invoke()

    suspend operator fun invoke() {
        // The cast throws unless analytics is a LeaderboardAnalyticsImpl. With no sessionAgent,
        // the session context is null.
        val analytics = manager.analytics as LeaderboardAnalyticsImpl
        val leaderboard = LeaderboardEventCompleted(
            leaderboardName,
            service,
            responseCode.name,
            (analytics.sessionAgent as GameSessionAgentImpl?)?.sessionContext()
        )
        // The event is recorded before the callback runs, so it is logged whatever the callback
        // does.
        Logger.logEvent(leaderboard)
        // Delivery switches to the main thread, and invoke resumes only after onResult returns.
        withContext(Dispatchers.Main) {
            callback.onResult(FetchResult2(result, responseCode))
        }
    }
}
