package app.stats

import com.netflix.games.Callback
import com.netflix.games.progression.stats.db.Stat
import java.util.TimerTask

/** A game callback that waits for its [stat]'s result, and the timer that answers it on timeout. */
internal class PendingCallback(private val callback: Callback<*>, private val timerTask: TimerTask?, private val stat: Stat) {
    fun callback(): Callback<*> = callback

    fun timerTask(): TimerTask? = timerTask

    fun stat(): Stat = stat
}
