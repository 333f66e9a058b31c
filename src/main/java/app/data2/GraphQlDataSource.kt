/*
 * Runs a GraphQL check-access mutation off the main thread and reports the outcome through a
 * DataCallback on the main thread. The mutation object is built once per instance and reused by
 * every fetch. fetch sends it through the repository held by the user agent, and mapResponse turns
 * the typed result into a CheckAccessResponse. Apollo failures become status errors instead,
 * logged with strings from GraphQlFetchJob, which are produced by the companion's decrypt.
 */
package app.data2

import account.sync.AgentBase
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import app.backend.DataCallback
import app.graphql.types.ObjectTypeRefAlpha
import app.graphql.types.ObjectTypeRefBeta
import app.graphql.types.ObjectTypeRefGamma
import app.graphql.types.ObjectTypeRefPhi
import app.ngp.graphql.NgpCheckAccess
import app.ngp.graphql.NgpCheckAccessData
import app.ngp.graphql.NgpCheckAccessMutation
import app.lifecycle2.DeviceIdStatuses
import app.lifecycle2.MessageStatusError
import response.CheckAccessResponse
import response.CheckAccessResponse.AccessError as AccessDeniedInfo
import response.CheckAccessResponse.SlotError
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GraphQlDataSource(
    @JvmField val userAgent: UserAgent,
    ngpToken: String,
    ngpPlatformId: String?
) {
    /**
     * Built once per instance, so the game play session id is read at construction time and the
     * same mutation is sent on every fetch.
     */
    @JvmField
    val session: NgpCheckAccessMutation = NgpCheckAccessMutation(
        ngpToken,
        ngpPlatformId,
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    fun fetch(callback: DataCallback) {
        // Each call starts a new coroutine in a fresh IO scope not tied to any lifecycle; the
        // callback is moved to the main dispatcher before each invocation.
        CoroutineScope(Dispatchers.IO).launch {
            var response: ApolloResponse<NgpCheckAccessData>? = null
            var sink: CheckAccessResponse? = null
            try {
                // Requires the user agent to be an AgentBase; any other type throws
                // ClassCastException, which the ApolloException handler does not catch.
                val graphQLRepository = (userAgent as AgentBase).graphQLRepository
                @Suppress("UNCHECKED_CAST")
                val response1 = graphQLRepository.mutate(session) as ApolloResponse<NgpCheckAccessData>
                // Stored before dataAssertNoErrors runs so that, if that call throws over GraphQL
                // errors, the catch block can still inspect response.errors; if mutate itself
                // throws, response stays null and the marker check is skipped.
                response = response1
                val checkAccess = response1.dataAssertNoErrors.ngpCheckAccess
                // A null ngpCheckAccess field yields a null result passed to the callback, not an
                // error.
                sink = checkAccess?.let { mapResponse(it) }
                withContext(Dispatchers.Main) {
                    callback.onResult(sink)
                }
            } catch (t: ApolloException) {
                var statusCode = StatusCode.c
                Log.c(GraphQlFetchJob.logTag, GraphQlFetchJob.errorPrefix + t.localizedMessage + GraphQlFetchJob.causeSeparator + t.cause)
                val errors = response?.errors
                // A GraphQL error carrying the marker extension is reported wrapped in a full result
                if (errors != null && errors.any { error -> error.extensions?.get(GraphQlFetchJob.extensionKey) == GraphQlFetchJob.extensionValue }) {
                    statusCode = StatusCode.F0
                    withContext(Dispatchers.Main) {
                        callback.onResult(CheckAccessResponse(MessageStatusError(statusCode), null, null, null, null, null))
                    }
                    return@launch
                }
                // For network failures the status comes from a StatusCodeError that is the cause
                // of an IOException platform cause; if either link is missing, v0 is used. Other
                // Apollo failures keep StatusCode.c.
                if (t is ApolloNetworkException) {
                    statusCode = (t.platformCause as? IOException)?.cause.let { (it as? StatusCodeError)?.statusCode ?: StatusCode.v0 }
                }
                Log.a(GraphQlFetchJob.logTag, GraphQlFetchJob.statusPrefix + statusCode)
                withContext(Dispatchers.Main) {
                    callback.onResult(MessageStatusError(statusCode))
                }
            }
        }
    }

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        // XORs each character with a lazily built key stream
        @JvmStatic
        fun decrypt(msg: String): String {
            // The key is built on first use, cached in xorKey and reused; each entry is reduced
            // modulo 63, so key characters fall in 0 to 62. Input must be at most 32767
            // characters, the key's length, or the loop indexes past it.
            var key = xorKey
            if (key == null) {
                key = CharArray(32767)
                xorKey = key
                var last = 3
                for (i in 0 until 32767) {
                    last = (last + (last xor i) + 63) % 63
                    key!![i] = last.toChar()
                }
            }
            val resultChars = CharArray(msg.length)
            val msgChars = msg.toCharArray()
            for (i in 0 until msg.length) {
                // Each output character is the input character XOR the key character at the same
                // index; resultChars starts zeroed, so the addition contributes nothing.
                resultChars[i] = (resultChars[i].code + (msgChars[i].code xor key!![i].code)).toChar()
            }
            return String(resultChars)
        }

        /**
         * Chooses fields by the GraphQL __typename. An Alpha typename with Gamma limits gives
         * status OK with access token, expiration and ngpToken taken from the response; a Beta
         * typename gives OK with only accessDeniedInfo set; any other typename gives
         * UNKNOWN_RESPONSE_TYPE with all other fields null.
         */
        private fun mapResponse(checkAccess: NgpCheckAccess): CheckAccessResponse {
            var status: Status = DeviceIdStatuses.OK
            var accessToken: String? = null
            var ngpToken: String? = null
            var existsQuery: SlotError? = null
            var accessDeniedInfo: AccessDeniedInfo? = null
            var expirationEpoch: Double? = null
            val typename = checkAccess.__typename
            if (typename == ObjectTypeRefAlpha.type().name) {
                val access = checkAccess.onNGPAccess
                accessToken = access?.renewedAccessToken?.token
                expirationEpoch = access?.ngpTokenExpirationEpoch
                val limits = access?.limits
                // Limits whose typename is neither Gamma nor Phi leave ngpToken and existsQuery
                // null.
                if (limits != null) {
                    val limitTypename = limits.typename
                    if (limitTypename == ObjectTypeRefGamma.type().name) {
                        ngpToken = limits.limits?.ngpToken
                    } else if (limitTypename == ObjectTypeRefPhi.type().name) {
                        val localized = limits.limitsExceededError
                        existsQuery = SlotError(
                            localized?.reason?.rawValue,
                            localized?.localizedString?.value
                        )
                    }
                }
            } else if (typename == ObjectTypeRefBeta.type().name) {
                // A Beta typename is assumed to arrive with the denied-error fragment; if it is
                // absent, the non-null assertion throws NullPointerException.
                val denied = checkAccess.onNGPAccessDeniedError!!
                accessDeniedInfo = AccessDeniedInfo(denied.action.rawValue, denied.localizedString?.text)
            } else {
                status = DeviceIdStatuses.UNKNOWN_RESPONSE_TYPE
            }
            return CheckAccessResponse(
                status,
                accessToken,
                ngpToken,
                existsQuery,
                accessDeniedInfo,
                expirationEpoch
            )
        }
    }
}
