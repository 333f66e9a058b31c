/*
 * Builds a coroutine body that suspends for delayMillis, widened to Long, then reads the pending
 * task.
 */
package app.drm.license

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun delayedRunnableTask(delayMillis: Int, owner: LicenseAgent): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis.toLong())
    val task = owner.pendingTask
}
