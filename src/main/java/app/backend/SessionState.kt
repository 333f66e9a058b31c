package app.backend

import android.content.Context
import java.util.concurrent.TimeUnit

// Holds the game session identifier and its timeout settings
class SessionState(val context: Context) {
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(5L)
    val sessionIdKey = "nf_game_sessionId"

    var sessionId: String? = null
    var lastActivityTime: Long = 0L
}
