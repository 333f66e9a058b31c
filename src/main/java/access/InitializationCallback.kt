/*
 * Bridges the agent's initialization callbacks to a suspended coroutine. Success resumes it with
 * DeviceIdStatuses.OK, and failure resumes it with the given status. A continuation may be resumed
 * only once, so at most one callback may reach an instance.
 */
package access

import app.lifecycle2.DeviceIdStatuses
import account.sync.AgentListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InitializationCallback(
    private val continuation: Continuation<Status>,
) : AgentListener {

    override fun onInitializationFailed(status: Status) {
        Log.d("nf_AccessServiceImpl", "onInitializationFailed")
        continuation.resume(status)
    }

    override fun onInitialized(userAgent: UserAgent) {
        Log.d("nf_AccessServiceImpl", "onInitialized")
        continuation.resume(DeviceIdStatuses.OK)
    }
}
