/*
 * Sends a logout mutation on an IO coroutine and reports the result to an optional callback.
 * startLogout launches performLogout, which turns any request exception into a missing reply.
 * handleLogoutResult then reads the reply by its typename. Success passes the user id with
 * SUCCESS. A failure reply, an unrecognized one or no reply at all logs an identity ErrorOccurred
 * event and passes GENERIC_ERROR. The mutation object is created once and reused for every logout.
 */
package login

import logout.LogoutRequestCallback as LogoutCallback
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ngp.graphql.NgpLogout
import app.ngp.graphql.NgpLogoutMutation
import app.lifecycle2.DeviceIdStatuses
import app.graphql.types.ObjectTypeConstants15
import app.graphql.types.ObjectTypeConstants2

/**
 * Manages NGP logout process via GraphQL.
 */
class LogoutManager(
    repository: GraphQLRepository,
    callback: LogoutCallback?
) {

    val repository: GraphQLRepository = repository
    /**
     * When there is no callback, the logout still runs and logs its events, but no one is told the
     * outcome.
     */
    val callback: LogoutCallback? = callback

    val logoutState = NgpLogoutMutation()

    /**
     * Returns before the request completes; the callback later runs on an IO thread.
     */
    fun startLogout() {
        CoroutineScope(Dispatchers.IO).launch {
            performLogout()
        }
    }

    private suspend fun performLogout() {
        val request = logoutState
        // A request that cannot run (no network, a server error) is answered as a failed logout.
        val response = try {
            repository.execute(request)
        } catch (e: Exception) {
            null
        }

        // A null response, null data or null ngpLogout all become a null logout, which
        // handleLogoutResult treats as unrecognized.
        val logout = response?.data?.ngpLogout
        handleLogoutResult(logout)
    }

    private fun handleLogoutResult(logout: NgpLogout?) {
        // A null logout gives a null typename, which matches neither named branch and falls to
        // else.
        when (logout?.typename) {
            ObjectTypeConstants2.type.name -> {
                // userId can still be null if the success fragment is missing; it is passed on
                // unchanged.
                val userId = logout?.onNGPLogoutSuccess?.userId
                Log.info(Strings.decode(""), Strings.decode("") + userId)
                callback?.onLogoutRequestDone(userId, DeviceIdStatuses.SUCCESS)
            }
            ObjectTypeConstants15.type.name -> {
                val reason = logout?.onNGPLogoutFailure?.reason
                Log.errorFormat(Strings.decode(""), Strings.decode(""), reason)
                val status = DeviceIdStatuses.GENERIC_ERROR
                // The event is tagged with the current game play session id.
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(
                            status.statusCode.value.toString(),
                            status.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                // The failure reason goes in the same argument that carries the user id on
                // success, so callers must read it together with the status.
                callback?.onLogoutRequestDone(reason, status)
            }
            else -> {
                Log.error(Strings.decode(""), Strings.decode("") + logout?.typename)
                val status = DeviceIdStatuses.GENERIC_ERROR
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(
                            status.statusCode.value.toString(),
                            status.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                // No id or reason is available here, so the first argument is null.
                callback?.onLogoutRequestDone(null, status)
            }
        }
    }
}
