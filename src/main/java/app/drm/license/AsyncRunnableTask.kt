/*
 * Builds a coroutine body that only reads the owner's pending task.
 */
package app.drm.license

import kotlinx.coroutines.CoroutineScope

internal fun asyncRunnableTask(owner: LicenseAgent): suspend CoroutineScope.() -> Unit = {
    val task = owner.pendingTask
}
