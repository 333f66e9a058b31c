/*
 * Requests an SSO token through a GraphQL mutation in the background and reports the result to an
 * AuthCallback, as either the token or a Status describing the failure.
 */
package login

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.lifecycle2.IdentityStatusCodes
import app.lifecycle2.MessageStatusError
import app.ngp.graphql.NgpCreateSsoTokenMutation as SsoTokenQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountLoader(
        val repository: GraphQLRepository,
        val callback: AuthCallback,
) {
    /**
     * Returns at once; the work runs in a fresh scope on Dispatchers.IO that is not stored
     * anywhere, so both callback methods run on an IO thread.
     */
    fun load() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = repository.mutate(SsoTokenQuery())
                // A null token is turned into an exception so it takes the failure path; an
                // exception thrown by onTokenReceived is caught too and is followed by onFailure.
                callback.onTokenReceived(response.dataAssertNoErrors.ngpCreateSSOToken ?: throw IllegalStateException("no SSO token"))
            } catch (exception: Exception) {
                Log.b(logTag, exception.localizedMessage ?: "", exception)

                // The when yields null for anything but a network error, and the elvis then
                // substitutes SSO_TOKEN_ERROR.
                val failed: Status = when (exception) {
                    is ApolloNetworkException -> MessageStatusError(StatusCode.d)
                    else -> null
                } ?: IdentityStatusCodes.SSO_TOKEN_ERROR

                Logger.logEvent(ErrorOccurred(ErrorType.identity, Error(failed.a().name, failed.a().a.toString(), false, null)))
                callback.onFailure(failed)
            }
        }
    }

    private companion object {
        private val logTag = StatusHelper.decodeString("")
    }
}
