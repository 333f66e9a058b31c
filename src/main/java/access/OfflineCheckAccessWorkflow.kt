/*
 * Decides player access while offline, using only state held on the device. Only a LOGGED_IN or
 * CACHED_LOGIN user can go further, and only if an offline gameplay expiry, stored in preferences
 * in whole seconds, is still in the future. That expiry is read through the game session's
 * controller. If there is no controller or no stored value, the result is the token-expired error.
 * A user who passes the expiry check gets access only with a profile selected, and is sent to the
 * profile gate otherwise. Every result is marked isOffline.
 */
package access

import android.content.Context
import app.backend.AppContextHolder
import app.backend.GameSessionAgent
import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import workflow.CheckAccessWorkflow

class OfflineCheckAccessWorkflow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    postLoginNavigationManager: PostLoginNavigationManager,
    gameSession: GameSessionAgent,
) : CheckAccessWorkflow(context, gameAppContext, netflixPlatform, userAgent, postLoginNavigationManager, gameSession) {
    override suspend fun checkPlayerAccess(): AccessResult {
        val userAgent = userAgent as UserAgentImpl
        val userState = userAgent.getSessionState().getUserState()
        Log.d(TAG, "checkPlayerAccess offline $userState")
        return when (userAgent.getSessionState().getUserState()) {
            UserAgent.UserState.LOGGED_IN,
            UserAgent.UserState.CACHED_LOGIN -> {
                // Stays false unless a controller exists, an expiry is stored and the expiry has
                // not passed, so any missing piece counts as expired.
                var canContinueOffline = false
                (gameSession as GameSessionAgent).controller?.let { controller ->
                    val offlineGameplayExpiryTimeSeconds =
                        PreferenceUtils.getLong(
                            (controller.accessContext as AppContextHolder).appContext,
                            "pref_ngp_offline_gameplay_expiry_date_seconds",
                            -1L
                        )
                    // -1 is the default returned when the preference key is absent, so it means no
                    // expiry was ever stored.
                    if (offlineGameplayExpiryTimeSeconds == -1L) {
                        Log.d(
                            "GameOfflinePermissionProviderImpl",
                            "No expiry date found for offline token. Can't continue offline."
                        )
                    } else {
                        // Milliseconds are cut down to whole seconds, so 1_000_999 ms becomes 1000
                        // s and the seconds can be compared with the stored expiry.
                        val currentTimeSeconds =
                            System
                                .currentTimeMillis()
                                .toDuration(DurationUnit.MILLISECONDS)
                                .inWholeSeconds
                        // Strictly less than: with expiry 1000, second 999 may continue and second
                        // 1000 may not.
                        val canContinue = currentTimeSeconds < offlineGameplayExpiryTimeSeconds
                        Log.d(
                            "GameOfflinePermissionProviderImpl",
                            "Current time: $currentTimeSeconds, expiry date: $offlineGameplayExpiryTimeSeconds. Can continue offline: $canContinue"
                        )
                        canContinueOffline = canContinue
                    }
                }
                if (!canContinueOffline) {
                    // Once the expiry check fails, the profile selection is never looked at.
                    AccessResult(AccessState.SHOW_ERROR, DeviceIdStatuses.NGP_OFFLINE_TOKEN_EXPIRED, reason = null, isOffline = true)
                } else {
                    Log.info(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                    // Passing the expiry check still needs a selected profile before access is
                    // granted.
                    if (userAgent.getSessionState().isProfileSelected()) {
                        AccessResult(
                            AccessState.PLAYER_ACCESS_OK,
                            DeviceIdStatuses.OK,
                            reason = "OfflineAlreadyLoggedIn",
                            isOffline = true,
                        )
                    } else {
                        // The profile gate reason from the session state is passed along so the
                        // gate can be shown offline.
                        AccessResult(
                            AccessState.SHOW_PROFILE_GATE,
                            DeviceIdStatuses.OK,
                            gateReason = userAgent.getSessionState().profileGateReason,
                            isOffline = true
                        )
                    }
                }
            }

            else -> {
                // Any user state other than LOGGED_IN or CACHED_LOGIN cannot be checked offline.
                Log.error(TAG, "checkPlayerAccess offline. SdkInitFailed.")
                // NO_CONNECTIVITY is the status here, which sets this case apart from the
                // expired-token error above.
                AccessResult(AccessState.SHOW_ERROR, DeviceIdStatuses.NO_CONNECTIVITY, isOffline = true)
            }
        }
    }

    companion object {
        private const val TAG = "nf_OfflineCheckAccessWorkflow"
    }
}
