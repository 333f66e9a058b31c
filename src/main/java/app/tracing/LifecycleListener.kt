/*
 * Links app visibility to PerformanceTracker. Hiding marks the tracker inactive and stops every
 * measurement. Showing calls resume, which restarts measurements only after onStart.
 */
package app.tracing

import app.lifecycle2.ProviderCallback
import app.lifecycle2.ActivityCallbacks

class LifecycleListener(private val tracker: PerformanceTracker) : ProviderCallback {
    override fun onAppHidden(provider: ActivityCallbacks) {
        tracker.active = false
        for (entry in tracker.measurements.entries) {
            entry.value.stop()
        }
    }

    override fun onAppVisible(provider: ActivityCallbacks) {
        tracker.resume()
    }
}
