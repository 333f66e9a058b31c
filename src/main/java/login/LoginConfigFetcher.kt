/*
 * Fetches the login configuration with a GraphQL query on an IO coroutine and reports the outcome
 * to a LoginCallback. startFetch launches the query and hands the data to handleConfigData.
 * handleConfigData forwards the data only when ngpLoginConfiguration is present and reports
 * NO_DATA otherwise. Exceptions are mapped to a status, logged as a sign-in failure event and
 * passed to onLoginFailed. Callbacks run on an IO dispatcher thread, not on the caller's thread.
 */
package login

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import login.LoginCallback as LoginConfigCallback
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.LoginConfigurationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ngp.graphql.LoginConfigurationQuery
import app.lifecycle2.DeviceIdStatuses
import app.lifecycle2.MessageStatusError

class LoginConfigFetcher(
    context: Context,
    repository: GraphQLRepository,
    callback: LoginConfigCallback
) {

    val repository: GraphQLRepository = repository
    val callback: LoginConfigCallback = callback

    companion object {
        const val NO_ERROR = 0
    }

    /**
     * Returns at once and delivers the result later through the callback; each call starts its own
     * query in a new scope.
     */
    fun startFetch() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = LoginConfigurationQuery()
                val configResponse = repository.query(request)
                handleConfigData(configResponse.data)
            } catch (exc: Exception) {
                Log.error(Strings.decode(""), Strings.decode("") + exc.localizedMessage)
                // Network failures get NETWORK_ERROR. Any other exception gets
                // LOGIN_CONFIGURATION_ERROR, and that includes one thrown from the callback inside
                // handleConfigData, because it runs within this try.
                val statusCode = if (exc is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.LOGIN_CONFIGURATION_ERROR
                val errorCode: Status = MessageStatusError(statusCode)
                Log.error(Strings.decode(""), Strings.decode("") + errorCode)
                // The event is logged with the password auth type, with the numeric code in the
                // first ErrorDetails field and the code name in the second.
                Logger.INSTANCE.logEvent(
                    SignedInFailedWithErrors(
                        ErrorDetails(
                            errorCode.statusCode.value.toString(),
                            errorCode.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        AuthType.password
                    )
                )
                callback.onLoginFailed(errorCode)
            }
        }
    }

    /**
     * A null response and a response without ngpLoginConfiguration are both reported as
     * DeviceIdStatuses.NO_DATA.
     */
    private fun handleConfigData(response: LoginConfigurationData?) {
        if (response == null || response.ngpLoginConfiguration == null) {
            Log.error(Strings.decode(""), Strings.decode(""))
            callback.onLoginFailed(DeviceIdStatuses.NO_DATA)
            return
        }

        Log.debug(Strings.decode(""), Strings.decode("") + response.ngpLoginConfiguration)
        val config = response.ngpLoginConfiguration
        if (config != null) {
            // The whole response is passed on, not just the configuration object.
            callback.onLoginConfigLoaded(response)
        } else {
            Log.error(Strings.decode(""), Strings.decode(""))
            callback.onLoginFailed(DeviceIdStatuses.NO_DATA)
        }
    }
}
