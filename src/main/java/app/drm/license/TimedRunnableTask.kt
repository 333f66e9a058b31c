/*
 * Builds a coroutine body that suspends for delayMillis milliseconds, then reads the pending task.
 */
package app.drm.license

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun timedRunnableTask(delayMillis: Long, owner: LicenseAgent): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    val task = owner.pendingTask
}
