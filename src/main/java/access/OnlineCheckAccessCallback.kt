/*
 * Turns the callbacks of an online check-access call into the AccessResult that a suspended caller
 * is waiting for. Each callback method resumes the stored continuation once, so only one callback
 * may be made per instance, because a second resume throws. A network error leads to the offline
 * retry state, and any other error leads to SHOW_ERROR. For a response, a single status code is
 * built from the response status, its error key and its slot error. That code is mapped to a
 * state, and the user's profile and discovery settings can then replace the result.
 */
package access

import app.backend.CheckAccessCallback
import app.lifecycle2.MessageStatusError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.PostLoginNavigationManagerImpl
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.StatusCodeUtils
import discovery.DiscoveryChoice
import app.config.SettingsStore
import discovery.toDiscoveryChoice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import login.StatusMapper3
import response.CheckAccessResponse

class OnlineCheckAccessCallback(
    private val workflow: OnlineCheckAccessWorkflow,
    private val reason: String?,
    private val continuation: Continuation<AccessResult>
) : CheckAccessCallback {
    override fun onGameCheckAccessError(status: Status) {
        val nextState =
            if (StatusCodeUtils.isNetworkError(status.getStatusCode())) {
                AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
            } else {
                AccessState.SHOW_ERROR
            }
        Log.info(
            "nf_OnlineCheckAccessWorkflow",
            "checkNgpAccess: onGameCheckAccessError ${status.getStatusCode()} nextState: $nextState"
        )
        // The failing status is passed on unchanged, together with the reason given to the
        // constructor.
        continuation.resume(AccessResult(nextState, status, reason = reason))
    }

    override fun onGameCheckAccessResponse(response: CheckAccessResponse?) {
        // With no response, or a response without a status, the code falls back to INTERNAL_ERROR.
        var statusCode = response?.status?.getStatusCode() ?: StatusCode.INTERNAL_ERROR
        response?.error?.let {
            // A mapped error key replaces the response status, and a slot error below replaces
            // both, so the slot error wins when all three are present.
            statusCode = StatusMapper3.fromStatusKey(it.getKey(), it.getSubKey()).statusCode
        }
        response?.slotError?.let {
            val status = it.getStatus()
            val statusMessage = it.getMessage()
            val statusError: MessageStatusError =
                when (status) {
                    "ONLINE_SLOTS_EXCEEDED" -> MessageStatusError(StatusCode.ONLINE_SLOTS_EXCEEDED)
                    "TOKENS_EXCEEDED" -> MessageStatusError(StatusCode.TOKENS_EXCEEDED)
                    "NO_SLOTS_AVAILABLE" -> MessageStatusError(StatusCode.NO_SLOTS_AVAILABLE)
                    else -> MessageStatusError(StatusCode.SLOT_CHECK_FAILED)
                }
            if (statusMessage != null) {
                statusError.message = statusMessage
                statusError.isRetryable = true
            }
            statusCode = statusError.statusCode
        }
        var result: AccessResult? = null
        // Mapped by the position of the code in StatusCode.
        val nextState =
            when (statusCode.ordinal) {
                96,
                97 -> AccessState.PLAYER_ACCESS_LOST
                101 -> AccessState.SHOW_PROFILE_GATE
                149 -> AccessState.PLAYER_ACCESS_OK
                else -> AccessState.SHOW_ERROR
            }

        val userAgent = workflow.userAgent as UserAgentImpl
        // The branches are tried in order. No selected profile always leads to the profile gate.
        // Otherwise hasProfile keeps the state mapped from the status code, and only in the last
        // case does the discovery setting decide.
        when {
            (!userAgent.getSessionState().isProfileSelected()) -> {
                // This replaces the mapped state even when the status code maps to SHOW_ERROR or
                // PLAYER_ACCESS_LOST, though the status code is still kept in the status.
                result =
                    AccessResult(
                        state = AccessState.SHOW_PROFILE_GATE,
                        status = MessageStatusError(statusCode),
                        reason = reason,
                        gateReason = userAgent.getSessionState().profileGateReason
                    )
            }

            (workflow.postLoginNavigationManager as PostLoginNavigationManagerImpl).hasProfile -> {
                // No discovery screen; the result for the status code is used.
            }

            else -> {
                // The stored ngpHomeExperience setting is turned into a DiscoveryChoice, which
                // picks between the discovery profile gate, the discovery home, or no discovery
                // screen.
                val userPrefs =
                    ((workflow.postLoginNavigationManager as PostLoginNavigationManagerImpl).userPrefs as SettingsStore)
                        .getSettings().ngpHomeExperience
                when (toDiscoveryChoice(userPrefs)) {
                    DiscoveryChoice.PROFILE_GATE -> {
                        result =
                            AccessResult(
                                AccessState.SHOW_DISCOVERY_PROFILE_GATE,
                                MessageStatusError(statusCode),
                                reason = reason,
                                gateReason = userAgent.getSessionState().profileGateReason
                            )
                    }

                    DiscoveryChoice.HOME -> {
                        result =
                            AccessResult(
                                AccessState.SHOW_DISCOVERY_HOME,
                                MessageStatusError(statusCode),
                                reason = reason,
                                gateReason = userAgent.getSessionState().profileGateReason
                            )
                    }

                    DiscoveryChoice.NONE -> {
                        // No discovery screen; the result for the status code is used.
                    }
                }
            }
        }
        // Only when no branch above built a result is the state mapped from the status code used.
        if (result == null) {
            result = AccessResult(nextState, MessageStatusError(statusCode), reason = reason)
        }
        Log.info("nf_OnlineCheckAccessWorkflow", "checkNgpAccess: $result")
        // The result is never null here, and this resume hands it to the suspended caller.
        continuation.resume(result)
    }
}
