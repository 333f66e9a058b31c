package login

import app.lifecycle2.IdentityStatusCodes
import app.ngp.graphql.RenewSsoTokenData
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Renews the SSO token [requestState] over the GraphQL repository ([UpdateLambda]); the callback
 * gets the renewed token, or the renew error when the server does not renew it.
 */
class SsoTokenRenewer(
        val repository: GraphQLRepository,
        val requestState: String,
        val callback: AuthCallback,
) {
    fun handleRenewResult(data: RenewSsoTokenData?) {
        val renewed = data?.renewSSOToken?.onSSOTokenRenewed
        if (renewed != null) {
            callback.onTokenReceived(renewed.ssoToken)
        } else {
            callback.onFailure(IdentityStatusCodes.SSO_TOKEN_RENEW_ERROR)
        }
    }
}
