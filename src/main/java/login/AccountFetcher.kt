/*
 * Fetches the current account with one GraphQL query and turns it into an AuthResult holding a
 * status code and, on success, the account's label and profiles. No exception escapes
 * fetchAccount. A missing account, a failed assertion or any thrown exception each become a non-OK
 * status with null account data. Each of these failures is also logged as an identity
 * ErrorOccurred event tied to the current game-play session id.
 */
package login

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.CurrentAccountQuery
import account.profile.AccountProfiles
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import model.ProfileData

class AccountFetcher(
        repository: GraphQLRepository,
) {
    val repository: GraphQLRepository = repository

    suspend fun fetchAccount(): AuthResult {
        try {
            val response = repository.query(CurrentAccountQuery())
            // dataAssertNoErrors throws when the response carries GraphQL errors or no data, so
            // those cases reach the catch block below rather than the null-account branch.
            val data = response.dataAssertNoErrors
            val isError = data.account == null

            val status: StatusCode
            val account: AccountProfiles?
            if (isError) {
                status = StatusCode.c
                account = null

                Logger.logEvent(ErrorOccurred(null, ErrorType.identity,
                        ErrorDetails((-2).toString(), tokenErrorTextInResponseMessage, null, null, null),
                        NetflixPlatformProvider.gamePlaySessionId))
            } else {
                val accountFields = data.account!!.accountFields
                // Each profile keeps only its profileId, so two profiles in the response give a
                // two-element list of UserProfileImpl in the same order.
                account = AccountProfiles(accountFields.label, accountFields.profiles.map { UserProfileImpl(ProfileData(it.profileId)) })
                Log.a(tag, "${accountExtractResultMessage}$account")
                status = StatusCode.OK
            }

            return AuthResult(status, account)
        } catch (throwable: Exception) {
            Log.b(tag, throwable.localizedMessage ?: tokenErrorTextThrowed, throwable)
            // Only network failures get StatusCode.d; any other exception, including the assertion
            // failure above, gets StatusCode.c.
            val status = when {
                throwable is ApolloNetworkException -> StatusCode.d
                else -> StatusCode.c
            }

            Logger.logEvent(ErrorOccurred(null, ErrorType.identity,
                    ErrorDetails(status.a.toString(), status.name, null, null, null),
                    NetflixPlatformProvider.gamePlaySessionId))
            return AuthResult(status, null)
        }
    }

    companion object {
        private val tag = StatusHelper.decodeString("")
        private val tokenErrorTextInResponseMessage = StatusHelper.decodeString("")
        private val accountExtractResultMessage = StatusHelper.decodeString("")
        private val tokenErrorTextThrowed = StatusHelper.decodeString("")
    }
}
