/*
 * Unregisters a status listener from the platform when the coroutine waiting on it is cancelled,
 * so no stale listener stays registered.
 */
package account.sync

import com.netflix.mediaclient.service.NetflixPlatform

internal class CancelHandler(
  private val platform: NetflixPlatform,
  private val statusContinuation: StatusContinuation
) : Function1<Throwable?, Unit> {
  fun onCancel(cause: Throwable?) {
    platform.removeListener(statusContinuation)
  }

  override fun invoke(cause: Throwable?) {
    onCancel(cause)
  }
}
