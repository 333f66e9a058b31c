/*
 * Runs one SSO login mutation and turns the reply into a LoginResult that holds either the
 * account's profiles or a failure status. fetchAccount executes the request, and parseResponse
 * reads the reply according to its typename. Each failure path sends a SignedInFailedWithErrors
 * event to the sign-in callback before returning. Failure paths include a thrown exception, an
 * unrecognized typename and a matching typename whose fragment is null.
 */
package login

import account.profile.AccountProfiles
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import model.ProfileData
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.NgpSsoLoginMutation as LoginSsoQuery
import app.ngp.graphql.SsoLoginData
import signin.SignInCallback
import app.lifecycle2.DeviceIdStatuses
import app.lifecycle2.MessageStatusError
import app.graphql.types.ObjectTypeConstants19
import app.graphql.types.PinObjectType

/**
 * Handles SSO-based login via GraphQL and converts results to [LoginResult].
 */
class AccountFetcher2(
    loginId: String,
    loginSecret: String?,
    repository: GraphQLRepository,
    callback: SignInCallback
) {
    val repository: GraphQLRepository = repository
    val callback: SignInCallback = callback
    /**
     * The mutation is built once at construction from the login id and optional secret, so every
     * fetchAccount call sends the same credentials.
     */
    val request = LoginSsoQuery(loginId, loginSecret)

    /**
     * Exceptions thrown while executing, while reading dataAssertNoErrors (which raises on errors
     * in the reply) or while parsing all fall to the catch block and become a failure result.
     */
    suspend fun fetchAccount(): LoginResult {
        return try {
            val response = repository.execute(request)
            val data = response.dataAssertNoErrors
            parseResponse(data)
        } catch (e: Exception) {
            failureResult(e)
        }
    }

    /**
     * e is null when the reply arrived but no branch could use it. Only an ApolloNetworkException
     * maps to NETWORK_ERROR; any other exception, and the null case, map to
     * DeviceIdStatuses.UNKNOWN.
     */
    private fun failureResult(e: Exception?): LoginResult {
        Log.errorFormat(
            Strings.decode(""),
            e?.localizedMessage ?: "",
            e
        )
        val status = if (e is ApolloNetworkException) {
            MessageStatusError(StatusCode.NETWORK_ERROR)
        } else {
            DeviceIdStatuses.UNKNOWN
        }

        // The event message is the exception message, or the status code's name when e is null or
        // has no message; a stack trace is attached only when an exception exists.
        val errors = SignedInFailedWithErrors(
            ErrorDetails(
                e?.message ?: status.statusCode.name,
                status.statusCode.value.toString(),
                null,
                e?.stackTraceToString(),
                null
            ),
            AuthType.sso
        )
        callback.onSignInFailed(errors)

        // On failure no account data is returned; callers read status to learn why.
        return LoginResult(null, status)
    }

    private fun parseResponse(data: SsoLoginData): LoginResult {
        // The typename decides which fragment is read. A matching typename with a null fragment
        // skips its return and reaches failureResult at the end.
        when (data.ngpSSOLogin?.__typename) {
            PinObjectType.type.name -> {
                val success = data.ngpSSOLogin?.onNGPSSOLoginSuccess
                if (success != null) {
                    val account = success.account.accountFields
                    // Only each profile's id is kept from the reply, wrapped in ProfileData and
                    // UserProfileImpl, together with the account label.
                    val accountData = AccountProfiles(account.label, account.profiles.map { UserProfileImpl(ProfileData(it.profileId)) })
                    Log.info(Strings.decode(""), Strings.decode("") + accountData)
                    // Success returns without calling the callback; only failures are reported
                    // through it.
                    return LoginResult(accountData, DeviceIdStatuses.SUCCESS)
                }
            }
            ObjectTypeConstants19.type.name -> {
                val error = data.ngpSSOLogin?.onNGPSSOLoginFailure
                if (error != null) {
                    // The server's failure cause and its optional localized text decide the
                    // status.
                    val status = StatusMapper2.mapError(error.cause, error.localizedString)
                    Log.error(
                        Strings.decode(""),
                        Strings.decode("") + error.cause.code + Strings.decode("") + status
                    )
                    // Unlike failureResult, this event uses the cause name as its message and
                    // carries no stack trace.
                    val errors = SignedInFailedWithErrors(
                        ErrorDetails(
                            error.cause.name,
                            status.statusCode.value.toString(),
                            null,
                            null,
                            null
                        ),
                        AuthType.sso
                    )
                    callback.onSignInFailed(errors)
                    return LoginResult(null, status)
                }
            }
            else -> {
                // An unknown typename, including the null one from a missing ngpSSOLogin, is only
                // logged here and then reported by failureResult below.
                Log.error(Strings.decode(""), Strings.decode("") + data.ngpSSOLogin?.__typename)
            }
        }
        return failureResult(null)
    }
}
