package games.sdk

import android.app.Activity
import app.lifecycle2.ActivityCallbacks
import app.lifecycle2.ActivityListener
import app.lifecycle2.ActivityTracker
import kotlin.jvm.internal.Ref

/** Waits for the game's next activity that comes to the front and satisfies a predicate. */
internal class WaitForActivityHelper(val activityCallbacks: ActivityCallbacks) {
    suspend fun waitForActivity(predicate: (Activity) -> Boolean): Activity {
        val listener = Ref.ObjectRef<ActivityListener?>()
        try {
            return waitForActivityCoroutine(listener, this, predicate)
        } finally {
            listener.element?.let { (activityCallbacks as ActivityTracker).resumeListeners.remove(it) }
        }
    }
}
