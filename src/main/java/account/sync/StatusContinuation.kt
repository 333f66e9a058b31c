/*
 * Bridges platform listener callbacks to a suspended coroutine. A status or user-agent callback
 * resumes it with a Status, and the listener then removes itself from the platform, so
 * PlatformStatusAwaiter gets its single result.
 */
package account.sync

import app.lifecycle2.DeviceIdStatuses
import app.strings.StringDecoder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CancellableContinuation

class StatusContinuation(
  private val continuation: CancellableContinuation<Status>,
  private val platform: NetflixPlatform
) : AgentListener {
  override fun onStatus(status: Status?) {
    // A null status becomes NO_STATUS, so the waiting caller always receives a non-null Status.
    continuation.resumeWith(Result.success(status ?: DeviceIdStatuses.NO_STATUS))
    platform.removeListener(this)
  }

  override fun onUserAgent(userAgent: UserAgent) {
    continuation.resumeWith(Result.success(DeviceIdStatuses.OK))
    platform.removeListener(this)
  }

  companion object {
    private lateinit var userAgentParamName: String

    init {
      initStrings(false)
    }

    fun initStrings(again: Boolean) {
      if (again) {
        initStrings(false)
      }
      userAgentParamName = StringDecoder.decode("")
    }
  }
}
