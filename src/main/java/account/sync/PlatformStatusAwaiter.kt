/*
 * Suspends a coroutine until the platform reports a status through a listener. It registers a
 * StatusContinuation to deliver the result and a CancelHandler so that cancellation also
 * unregisters that listener.
 */
package account.sync

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object PlatformStatusAwaiter {
  suspend fun awaitStatus(platform: NetflixPlatform): Status = suspendCancellableCoroutine(
    fun(continuation: CancellableContinuation<Status>) {
      val statusContinuation = StatusContinuation(continuation, platform)
      platform.addListener(statusContinuation)
      continuation.invokeOnCancellation(CancelHandler(platform, statusContinuation))
    }
  )
}
