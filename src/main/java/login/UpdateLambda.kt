/*
 * Performs one SSO token renewal for an SsoTokenRenewer. It reads the owner's repository,
 * requestState and callback, so the owner must have these set before update runs. The query result
 * goes back to the owner. Any failure ends in owner.callback.onFailure with a Status, and it is
 * logged as an identity error unless its code is StatusCode.s0.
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
import app.lifecycle2.IdentityStatusCodes
import app.lifecycle2.MessageStatusError
import app.ngp.graphql.RenewSsoTokenQuery

internal class UpdateLambda(
        private val owner: SsoTokenRenewer,
) {
    suspend fun update() {
        try {
            val result = owner.repository.a(RenewSsoTokenQuery(owner.requestState))
            // data is passed on unchecked, so handleRenewResult receives null when the response
            // has none; exceptions thrown inside handleRenewResult are also caught below.
            val data = result.data

            owner.handleRenewResult(data)
        } catch (throwable: Exception) {
            Log.b(logTag, throwable.localizedMessage ?: "", throwable)
            val failed: Status = when {
                throwable is ApolloNetworkException -> MessageStatusError(StatusCode.d)
                else -> null
            } ?: IdentityStatusCodes.SSO_TOKEN_RENEW_ERROR

            // A failure with code StatusCode.s0 skips the analytics event but still reaches
            // onFailure.
            if (failed.a() != StatusCode.s0)
                Logger.logEvent(ErrorOccurred(ErrorType.identity, Error(failed.a().name, failed.a().a.toString(), false, null)))
            owner.callback.onFailure(failed)
        }
    }

    private companion object {
        private val logTag = StatusHelper.decodeString("")
    }
}
