package app.backend

import account.sync.AgentManager
import account.sync.AgentRegistry2
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TimeUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts and ends the game session as the player's profile gains and loses access. The session's
 * time runs only while it is started; the tracker keeps the time and the session id.
 */
class GameSessionManager(
    val registry: AgentRegistry2,
    val sessionTracker: GameSessionTracker,
    val controllerTracker: ControllerTracker
) {
    var profileActivated = false
    val sessionStarted = AtomicBoolean(false)

    val playerAccess: UserAgent
        get() = requireNotNull((registry as AgentManager).getAgent(UserAgent::class.java)) as UserAgent

    fun startSession(reason: String) {
        if (sessionStarted.getAndSet(true)) return
        sessionTracker.startTime = TimeUtils.elapsedRealtime()
        sessionTracker.sessionState.lastActivityTime = sessionTracker.startTime
        Log.log(TAG, "game session started: $reason, id ${sessionTracker.getSessionId()}")
    }

    fun endSession(reason: String) {
        if (!sessionStarted.getAndSet(false)) return
        sessionTracker.accumulatedTime = sessionTracker.getSessionDuration()
        sessionTracker.startTime = 0L
        Log.log(TAG, "game session ended: $reason, ${sessionTracker.accumulatedTime} ms")
    }

    companion object {
        private const val TAG = "nf_game_session"

        /** A change from one access state to another starts the session's time and id afresh. */
        @JvmStatic
        fun shouldResetSession(event: PlayerAccessEvent): Boolean = event.current != event.previous
    }
}
