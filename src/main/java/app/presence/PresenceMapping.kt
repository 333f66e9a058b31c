package app.presence

import com.netflix.games.social.PresenceStatus
import com.netflix.cl.model.game.PresenceStatus as LoggedPresenceStatus

/** The presence a stored social player is logged with: online, or not available; none stays none. */
fun PresenceStatus?.toPresenceStatus(): LoggedPresenceStatus? = when (this) {
    PresenceStatus.ONLINE -> LoggedPresenceStatus.online
    PresenceStatus.OFFLINE -> LoggedPresenceStatus.notAvailable
    null -> null
}
