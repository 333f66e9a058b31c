/*
 * Runs one GraphQL query for a player authorization code and turns the response into a
 * NetflixResult, logging each failure through errorLogger before returning it as an error.
 * Exceptions map to -7 for network failures and -1 otherwise, while cancellation is rethrown. A
 * companion function XORs strings against a key that is built on first use and then cached.
 */
package auth.coroutines

import access.AuthCodeRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlin.coroutines.cancellation.CancellationException
import app.ngp.graphql.QueryRequest
import app.ngp.graphql.NgpVendAuthCodeData

/**
 * Fetches the authorization code with a single query. Every failure other than cancellation is
 * logged and returned as an error result, never thrown.
 */
class AuthCodeFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val errorLogger: AuthCodeRequest,
) {
    // Fetch the auth code from the server.
    suspend fun fetchAuthCode(): NetflixResult<String> = try {
        val result: ApolloResponse<NgpVendAuthCodeData> =
            graphQLRepository.execute(requestBuilder)

        // dataAssertNoErrors throws on GraphQL errors or missing data, and the generic catch below
        // turns that into a -1 result.
        result.dataAssertNoErrors.toNetflixResult()
    } catch (ex: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming a logged error
        // result.
        throw ex
    } catch (ex: Exception) {
        // The same code goes to both the log and the returned result.
        val networkErrorCode = if (ex is ApolloNetworkException) {
            -7
        } else {
            -1
        }
        errorLogger.logError(
            networkErrorCode, ex.message, ex.stackTraceToString()
        )
        NetflixResult.withError(
            networkErrorCode, ex.message
        )
    }

    // Build the request for authorization code fetch.
    private val requestBuilder = QueryRequest()

    fun NgpVendAuthCodeData.toNetflixResult(): NetflixResult<String> {
        val result = ngpVendPlayerAuthorizationCode
        // Only the success member carries the code. Any other result is an error, reported with the
        // server's description when one is present.
        if (result?.onNGPVendPlayerAuthorizationCodeSuccess != null) {
            val code = result.onNGPVendPlayerAuthorizationCodeSuccess.authorizationCode
            // A success member without a code is still logged and returned as a -1 error, with no
            // stack trace.
            return if (code != null) {
                NetflixResult.withData(code)
            } else {
                val errorMessage = "Null authorization code"
                errorLogger.logError(
                    -1, errorMessage, null
                )
                NetflixResult.withError(
                    -1, errorMessage
                )
            }
        } else {
            val errorMessage = result?.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response"
            errorLogger.logError(
                -1, errorMessage, null
            )
            return NetflixResult.withError(
                -1, errorMessage
            )
        }
    }

    companion object {
        private const val CIPHERTEXT_LENGTH = 32767

        private var authXorKey: CharArray? = null

        @JvmStatic
        @Suppress("detekt:MagicNumber")
        fun xorDecodeAuth(ciphertext: String): String {
            // Built on the first call and cached in authXorKey; the modulo keeps every entry
            // between 0 and 62.
            val key = authXorKey ?: CharArray(CIPHERTEXT_LENGTH).also { k ->
                var xcrc = 3
                for (i in 0 until CIPHERTEXT_LENGTH) {
                    xcrc = (xcrc + (xcrc xor i) + 104) % 63
                    k[i] = xcrc.toChar()
                }
                authXorKey = k
            }
            val cs = ciphertext.toCharArray()
            // Character i is XORed with key entry i, so input longer than CIPHERTEXT_LENGTH
            // throws, and decoding the output again restores the input.
            for (i in cs.indices) cs[i] = (cs[i].code xor key[i].code).toChar()
            return String(cs)
        }
    }
}
