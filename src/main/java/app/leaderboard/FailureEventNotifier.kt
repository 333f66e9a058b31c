package app.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService

import leaderboard.model.InfoCallback
import leaderboard.model.LeaderboardStatus
import leaderboard.model.SubmitPayload
import leaderboard.model.SubmitResult
import app.analytics.LeaderboardAnalyticsImpl
import app.backend.GameSessionAgentImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs the completed leaderboard event and delivers the [SubmitResult] to the
 * callback on the main thread.
 */
internal class FailureEventNotifier(
    private val manager: LeaderboardClient,
    private val service: LeaderboardService,
    private val leaderboardName: String,
    private val responseCode: LeaderboardStatus,
    private val callback: InfoCallback,
    private val result: SubmitPayload?
) {
    /** The same as [invoke], under the name that the leaderboard lambdas call. */
    suspend fun notify() = invoke()

    suspend operator fun invoke() {
        // The cast throws if analytics is another implementation. A null sessionAgent gives the
        // event a null session context.
        val analytics = manager.analytics as LeaderboardAnalyticsImpl
        val leaderboard = LeaderboardEventCompleted(
            leaderboardName,
            service,
            responseCode.name,
            (analytics.sessionAgent as GameSessionAgentImpl?)?.sessionContext()
        )
        // The event is logged first, so a throwing callback cannot stop it from being recorded.
        Logger.logEvent(leaderboard)
        // The callback is invoked on the main thread, and invoke suspends until onResult returns.
        withContext(Dispatchers.Main) {
            callback.onResult(SubmitResult(result, responseCode))
        }
    }
}
