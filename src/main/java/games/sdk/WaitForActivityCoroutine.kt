/*
 * Suspends until an activity that matches the predicate reaches a listener registered among the
 * activity tracker's resume listeners, and exposes that listener to the caller through the ref.
 */
package games.sdk

import android.app.Activity
import app.lifecycle2.ActivityListener
import app.lifecycle2.ActivityTracker
import com.netflix.mediaclient.Log
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

internal suspend fun waitForActivityCoroutine(
    activityListener: Ref.ObjectRef<ActivityListener?>,
    helper: WaitForActivityHelper,
    predicate: (Activity) -> Boolean
): Activity = suspendCoroutine { continuation ->
    val listener = ActivityWaiter(predicate, continuation)
    activityListener.element = listener
    // The cast requires helper.activityCallbacks to be an ActivityTracker; otherwise
    // ClassCastException is thrown before the listener is added.
    val activityTracker = helper.activityCallbacks as ActivityTracker
    activityTracker.resumeListeners.add(listener)
    Log.d("nf_WaitForActivityHelper", "waitForActivity add activity listener")
}
