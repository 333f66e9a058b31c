/*
 * Wraps a PlayerByIdRequest so that calling it runs the request's stored query through the
 * request's repository and returns the parsed players result. invoke catches ApolloException and
 * applies the same status rules as the by-handle loader: -7 by default, the first GraphQL error's
 * message when one exists, and -2001 when that error's reason is INPUT_EXCEEDED_SIZE_LIMIT.
 */
package app.social.graphql

import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry
import app.ngp.graphql.PlayersData
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult

class SuspendFetchLambda(private val _owner: PlayerByIdRequest) {
    suspend operator fun invoke(): NetflixResult<SocialPlayerEntry> {
        var result: NetflixResult<SocialPlayerEntry>
        var response: ApolloResponse<PlayersData>? = null
        try {
            // If this call throws, response stays null and only the exception message is reported.
            response = _owner.repository.query(_owner.query)
            result = PlayerByIdRequest.parseResult(_owner, response.dataAssertNoErrors().ngpPlayers)
        } catch (exception: ApolloException) {
            var errorMessage = exception.localizedMessage
            var status: Int = -7
            if (response?.errors?.isNotEmpty() == true) {
                errorMessage = response.errors!![0].message
                val reason = response.errors!![0].extensions?.get("reason")
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    status = -2001
                }
            }
            result = NetflixResult.withError(
                status,
                errorMessage,
            )
        }
        return result
    }
}
