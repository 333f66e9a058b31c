/*
 * Works out the player's access result from the user agent's sign-in state. If the user is not
 * signed in, the SSO flow starts and its result is returned. Both signed-in states first honour a
 * logout suggestion stored on the session controller's decoder: the flag is cleared in memory and
 * in preferences, and a UI logout is requested. Otherwise a shared-logout check runs. After it,
 * signed-in users go on to a gamer-token request whose callback resumes the suspended call, while
 * users who must pick a profile get the profile gate.
 */
package access

import android.content.Context
import app.backend.GameSessionAgent
import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.suspendCoroutine
import workflow.CheckAccessWorkflow

/**
 * Checks player access for the current user state and handles the logout cases.
 */
class OnlineCheckAccessWorkflow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    postLoginNavigationManager: PostLoginNavigationManager,
    gameSession: GameSessionAgent,
) : CheckAccessWorkflow(
    context,
    gameAppContext,
    netflixPlatform,
    userAgent,
    postLoginNavigationManager,
    gameSession,
) {

    override suspend fun checkPlayerAccess(): PlayerAccessResult {
        Log.a(TAG, "checkPlayerAccess connected ${userAgent.userState}")
        // This when is an expression with no else branch, so it compiles only while these three
        // states cover every UserState.
        return when (userAgent.userState) {
            UserState.NotSignedIn -> {
                Log.a(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
                // The SSO flow's result is returned as the access result without change.
                userAgent.startSsoFlow()
            }

            UserState.SignedIn -> {
                val controller = gameSession.controller
                // A missing controller is treated as no logout suggestion.
                if (controller != null && controller.decoder.logoutSuggested) {
                    // The flag is cleared before the logout request, so a later check through this
                    // code does not act on the same suggestion again.
                    controller.decoder.logoutSuggested = false
                    PreferenceUtils.putBooleanPref(
                        controller.decoder.getContext(),
                        "pref_ngp_logout_suggested",
                        false
                    )
                    PreferenceUtils.commit(
                        controller.decoder.getContext()
                    )
                    Log.a(TAG, "force logout performed on SignedIn")
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.Ui, null)
                    PlayerAccessResult(
                        accessState = PlayerAccessState.PLAYER_ACCESS_LOST,
                        deviceIdStatus = DeviceIdStatuses.OK,
                        genericLogoutReason = "Logout suggested"
                    )
                } else {
                    Log.a(TAG, "checkPlayerAccess SignedIn")
                    // The label passed here appears only in the log line of
                    // checkSharedLogoutAndNgpAccess and in the token callback.
                    checkSharedLogoutAndNgpAccess("onlineSignedIn")
                }
            }

            UserState.SignedInForceSelectProfile -> {
                val controller = gameSession.controller
                if (controller != null && controller.decoder.logoutSuggested) {
                    // Same handling as the SignedIn branch, with the flag cleared through the
                    // setter call.
                    controller.decoder.setLogoutSuggested(false)
                    PreferenceUtils.putBooleanPref(
                        controller.decoder.getContext(),
                        "pref_ngp_logout_suggested",
                        false
                    )
                    PreferenceUtils.commit(
                        controller.decoder.getContext()
                    )
                    Log.a(TAG, "force logout performed on SignedInForceSelectProfile")
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.Ui, null)
                    PlayerAccessResult(
                        accessState = PlayerAccessState.PLAYER_ACCESS_LOST,
                        deviceIdStatus = DeviceIdStatuses.OK,
                        genericLogoutReason = "Logout suggested"
                    )
                } else {
                    checkSharedLogoutNoProfile()
                }
            }
        }
    }

    /**
     * Handles users who must pick a profile. A positive shared-logout check requests that logout
     * and returns PLAYER_ACCESS_LOST with reason "Shared logout". Otherwise it returns
     * SHOW_PROFILE_GATE with currentProfileIncomplete. No gamer token is requested on this path.
     */
    suspend fun checkSharedLogoutNoProfile(): PlayerAccessResult {
        val shouldLogout = userAgent.performSharedLogoutCheck()
        Log.d(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        return if (shouldLogout) {
            userAgent.requestSharedLogout()
            PlayerAccessResult(
                accessState = PlayerAccessState.PLAYER_ACCESS_LOST,
                deviceIdStatus = DeviceIdStatuses.OK,
                genericLogoutReason = "Shared logout"
            )
        } else {
            Log.d(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
            PlayerAccessResult(
                accessState = PlayerAccessState.SHOW_PROFILE_GATE,
                deviceIdStatus = DeviceIdStatuses.OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        }
    }

    /**
     * Check for shared logout or NGP access logout.
     *
     * @return Returns the [PlayerAccessResult] of the check.
     */
    suspend fun checkSharedLogoutAndNgpAccess(reason: String): PlayerAccessResult {
        Log.e(TAG, "checkSharedLogoutAndNgpAccess $reason")

        // A shared logout takes precedence over the token request and is reported as "Forced
        // logout", unlike the "Shared logout" reason in checkSharedLogoutNoProfile.
        if (userAgent.performSharedLogoutCheck()) {
            userAgent.requestSharedLogout()
            return PlayerAccessResult(
                accessState = PlayerAccessState.PLAYER_ACCESS_LOST,
                deviceIdStatus = DeviceIdStatuses.OK,
                genericLogoutReason = "Forced logout"
            )
        }

        // Suspends until OnlineCheckAccessCallback resumes the continuation. It receives this
        // workflow and the reason, and it must resume exactly once: never resuming leaves the
        // caller suspended, and resuming twice throws.
        return suspendCoroutine { continuation ->
            gameSession.requestGamerToken(
                OnlineCheckAccessCallback(this, reason, continuation),
            )
        }
    }

    companion object {
        private const val TAG = "nf_OnlineCheckAccessWorkflow"
    }
}
