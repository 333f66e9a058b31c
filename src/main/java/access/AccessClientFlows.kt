package access

import app.lifecycle2.DeviceIdStatuses
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks the player's access, tells the game's handlers, and hands the access event to the callback. */
internal suspend fun AccessClientImpl.handlePlayerAccessRequest(callback: Callback<*>) {
    accessService.checkPlayerAccess()
    withContext(Dispatchers.Main) {
        playerAccessChangedBlock(accessService)
        @Suppress("UNCHECKED_CAST")
        (callback as Callback<Any?>).onResult(accessService.playerAccessEvent)
    }
}

/** Opens the screen that the last access result asks for, checking access first when there is none. */
internal suspend fun AccessClientImpl.showAccessUiIfNecessary() {
    val result = accessService.accessState ?: accessService.checkPlayerAccess()
    val ui = accessService.gameAppContext.getSdkUi()
    when (result.state) {
        AccessState.SHOW_LOGIN_SCREEN, AccessState.PLAYER_ACCESS_LOST -> ui.completeLoginPasswordUIFlow()
        AccessState.SHOW_PROFILE_GATE, AccessState.SHOW_DISCOVERY_PROFILE_GATE ->
            ui.completeShowProfileGateFlow(result.gateReason ?: ProfileGateReason.unknown)
        AccessState.SHOW_ERROR -> ui.completeCheckPlayerAccessErrorFlow(result.status)
        AccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> ui.completeCheckPlayerAccessErrorFlow(DeviceIdStatuses.NO_CONNECTIVITY)
        AccessState.PLAYER_ACCESS_OK, AccessState.SHOW_DISCOVERY_HOME -> Unit
    }
}

/** Hands the auth code to the game; a failed request (already logged) hands an empty code. */
internal fun Callback<String>.deliverAuthCodeResult(result: NetflixResult<String>) {
    onResult(result.data ?: "")
}
