package games.sdk

import android.app.Activity
import app.lifecycle2.ActivityListener
import com.netflix.mediaclient.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Connects activity callbacks to one suspended waitForActivityCoroutine call.
 */
internal class ActivityWaiter(
    private val predicate: (Activity) -> Boolean,
    private val continuation: Continuation<Activity>
) : ActivityListener {
    /**
     * Called when an activity becomes available. If the predicate matches, resumes the
     * continuation with that activity.
     */
    override fun onActivityAvailable(activity: Activity) {
        Log.d("nf_WaitForActivityHelper", "waitForActivity notified with ${activity.componentName}")
        // Activities that fail the predicate are only logged, and the coroutine stays suspended.
        if (predicate(activity)) {
            Log.d("nf_WaitForActivityHelper", "waitForActivity returned ${activity.componentName}")
            continuation.resume(activity)
        }
    }

}
