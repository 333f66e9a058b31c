/*
 * Reacts to user-agent events for the access service by updating shared state on owner. The
 * logout, login and state-change handlers refresh the current player id in PlayerIdRegistry from
 * owner.playerSource. The logout and state-change handlers also replace owner.accessState with a
 * new PlayerAccessResult. Menu clearing goes through owner.services and catches and logs any
 * Throwable, so a menu failure cannot abort a handler. Follow-up work is launched as coroutines on
 * owner. On logout, accessState is assigned before playerAccessChangedBlock is launched.
 */
package access

import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlayerIdRegistry

class AccessUserStatusListener(
    private val owner: AccessServiceImpl
) : UserStatusListener {

    override fun onProfileReadiness() {
        Log.a("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        // The block runs in a coroutine on owner, so this callback returns without waiting for
        // profileReadinessBlock.
        owner.launch { profileReadinessBlock(owner) }
    }

    override fun onLogout(logoutReason: LogoutReason) {
        PlayerIdRegistry.instance().updateCurrentPlayerId(owner.playerSource.currentPlayerId)
        try {
            owner.services.menus.clearAndResetAllNetflixMenus()
        } catch (e: Throwable) {
            Log.a("nf_AccessServiceImpl", e, "Failed hideNetflixMenu!")
        }

        // Logout always leads to the login screen; the logout reason's name is kept as
        // genericLogoutReason.
        owner.accessState = PlayerAccessResult(
            accessState = PlayerAccessState.SHOW_LOGIN_SCREEN,
            deviceIdStatus = DeviceIdStatuses.OK,
            genericLogoutReason = logoutReason.reasonName(),
            profileGateReason = null
        )

        val logoutReasonFormatted = "OnLogout $logoutReason"
        Log.d(
            "nf_AccessServiceImpl",
            "sendSdkReady send onPlayerAccessChanged - " + "reason=${logoutReasonFormatted}"
        )
        // Posted to the main dispatcher only after accessState above is stored.
        owner.launch(Dispatchers.Main) { playerAccessChangedBlock(owner) }
    }

    override fun onLoginSuccess(success: Boolean) {
        if (success) {
            // A failed login leaves the registry unchanged.
            PlayerIdRegistry.instance().updateCurrentPlayerId(owner.playerSource.currentPlayerId)
        }
    }

    override fun onUserStateChanged() {
        PlayerIdRegistry.instance().updateCurrentPlayerId(owner.playerSource.currentPlayerId)

        // SignedIn maps to PLAYER_ACCESS_OK and SignedInForceSelectProfile to SHOW_PROFILE_GATE;
        // any other state, such as NotSignedIn, maps to SHOW_LOGIN_SCREEN. Earlier logout and gate
        // reasons are dropped.
        owner.accessState = PlayerAccessResult(
            accessState = when (owner.playerSource.userState) {
                UserState.SignedIn -> PlayerAccessState.PLAYER_ACCESS_OK
                UserState.SignedInForceSelectProfile -> PlayerAccessState.SHOW_PROFILE_GATE
                else -> PlayerAccessState.SHOW_LOGIN_SCREEN
            },
            deviceIdStatus = DeviceIdStatuses.OK,
            genericLogoutReason = null,
            profileGateReason = null
        )
    }

    override fun onMenusReset(success: Boolean) {
        // Menus are cleared only when the reset succeeded; errors are logged, not rethrown.
        if (success) {
            try {
                owner.services.menus.clearAndResetAllNetflixMenus()
            } catch (e: Throwable) {
                Log.a("nf_AccessServiceImpl", e, "Failed resetAllNetflixMenus!")
            }
        }
    }
}
