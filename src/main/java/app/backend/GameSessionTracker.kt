package app.backend

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.TimeUtils
import support.storage.ContextStore
import java.util.UUID

/**
 * Class to track game session information, including session duration
 * and game session ID.
 */
class GameSessionTracker(context: Context) {
    val sessionState = SessionState(context)
    internal val sessionStore = ContextStore(context)

    var startTime: Long = 0L
    var accumulatedTime: Long = 0L

    /**
     * Calculate total session duration: previous accumulated time plus the current elapsed
     */
    fun getSessionDuration(): Long {
        val sinceStart = if (startTime > 0) TimeUtils.elapsedRealtime() - startTime else 0L
        return accumulatedTime + sinceStart
    }

    /**
     * Get the game session identifier applying the timeout rule.
     * @return Session ID, or null if the session has timed out
     */
    fun getSessionId(): String? {
        val state = sessionState
        val idle = if (state.lastActivityTime > 0L) TimeUtils.elapsedRealtime() - state.lastActivityTime else 0L
        if (idle >= state.timeoutMillis) {
            // timed out: drop the current session id
            state.sessionId = null
        } else if (state.sessionId == null) {
            state.sessionId = UUID.randomUUID().toString()
            // a value stored in preferences overrides the generated id
            val forcedSessionId: String? = PreferenceUtils.getString(state.context, "pft_game_session_id", null)
            if (forcedSessionId != null) {
                Log.log(state.sessionIdKey, "game sessionId forcedValue:$forcedSessionId")
                state.sessionId = forcedSessionId
            }
            Log.log(state.sessionIdKey, "new game sessionId: ${state.sessionId}")
        }

        return state.sessionId
    }
}
