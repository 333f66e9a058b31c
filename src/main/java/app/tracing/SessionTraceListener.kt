/*
 * Turns navigation session events into captures and measurement switches; other session types are
 * ignored. On end, it captures the ending level, reads the collector's current level and switches
 * views from the ended view to it. On start, it captures the level being left, wakes a hidden
 * tracker and switches views before storing the new level.
 */
package app.tracing

import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener

class SessionTraceListener(private val tracker: PerformanceTracker) : SessionListener {
    override fun onEndSession(session: Session, sessionEnded: SessionEnded) {
        if (session is NavigationLevel) {
            tracker.postCapture(session, tracker.active)
            tracker.currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
            PerformanceTracker.updateViews(
                tracker,
                session.getView(),
                tracker.currentLevel?.getView(),
            )
        }
    }

    override fun onStartSession(session: Session) {
        if (session is NavigationLevel) {
            // Only an empty level is filled here. Otherwise the capture below reports the level
            // being left.
            if (tracker.currentLevel == null) {
                tracker.currentLevel = session
            }
            tracker.postCapture(tracker.currentLevel, tracker.active)
            if (!tracker.active) {
                tracker.resume()
                tracker.active = true
            }
            // Must run before currentLevel is replaced, because the previous view is read from it.
            PerformanceTracker.updateViews(tracker, tracker.currentLevel?.getView(), session.getView())
            tracker.currentLevel = session
        }
    }
}
