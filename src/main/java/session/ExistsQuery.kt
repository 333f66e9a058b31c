package session

import android.util.SparseArray
import app.navigation.render.RenderSessionTracker
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivity
import java.util.WeakHashMap

/**
 * The render session tracker: each activity has a stack of the app views entered on it (at its
 * index in [sessionStacks]), each view with the render session started when it was entered.
 */
class ExistsQuery : RenderSessionTracker {
    val activityIndices = WeakHashMap<NetflixActivity, Int>()
    val sessionStacks = SparseArray<MutableList<SessionEntry>>()

    /** Puts [appView] on the activity's stack and starts its render session. */
    @Synchronized
    fun enterAppView(activity: NetflixActivity, appView: AppView, trackingInfo: TrackingInfo?) {
        val index = activityIndices.getOrPut(activity) { sessionStacks.size() }
        val stack = sessionStacks.get(index) ?: mutableListOf<SessionEntry>().also { sessionStacks.put(index, it) }
        stack.add(SessionEntry(appView, Logger.startSession(NavigationLevel(appView))))
    }

    /** Logs a move away from [appView]. */
    fun reportNavigation(appView: AppView, command: CommandValue?, trackingInfo: TrackingInfo?) {
        Logger.logEvent(Selected(appView, null, command, trackingInfo))
    }

    companion object {
        const val logTag = "nf_render_session"

        /** Where the log lines take their tag: the companion. */
        val logTagSource get() = this
    }
}
