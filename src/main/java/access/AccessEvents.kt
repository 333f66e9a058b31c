package access

import com.netflix.games.player.access.EventHandler
import java.util.concurrent.CopyOnWriteArraySet

/** The game's handlers of access events. */
class AccessEvents {
    val eventHandlers: MutableSet<EventHandler> = CopyOnWriteArraySet()
}
