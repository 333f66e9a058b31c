/*
 * Sends a block mutation for the player id given at construction and turns the reply into a
 * NetflixResult of SocialOperationResult. fetchBlockedPlayer builds the mutation, runs it through
 * the repository, casts the checked data to PrivacyAddBlockData and passes its playerBlockResult
 * to parseBlockedResponse. The parser makes no network call and can be fed a result directly; it
 * picks an outcome from the reply's typename alone.
 */
package app.social.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.PlayerBlockResult
import app.ngp.graphql.PrivacyAddBlockData
import com.netflix.games.social.network.SocialOperationResult
import app.ngp.graphql.PrivacyAddBlockMutation
import app.graphql.types.AddBlockInput
import app.graphql.types.AddPlayerBlockSuccessTypeRef
import app.graphql.types.DuplicatePlayerBlockErrorTypeRef
import app.graphql.types.PlayerToBeBlockedNotFoundErrorTypeRef
import app.graphql.types.SelfPlayerBlockErrorTypeRef

/**
 * Use to fetch SocialOperationResult.success result from NGPlayer player block query.
 */
internal class BlockedPlayerFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String
) {

    /**
     * Attempt to fetch blocked player result.
     *
     * @return result of the block request, or the error of the failed request.
     */
    internal suspend fun fetchBlockedPlayer(): NetflixResult<SocialOperationResult> {
        // Only ApolloException is caught and mapped to code -7 with its localized message; any
        // other exception, such as a failed cast, reaches the caller.
        return try {
            val mutation = PrivacyAddBlockMutation(
                input = AddBlockInput(playerId)
            )
            val blockPlayerResponse = graphQLRepository.executeMutation(mutation)
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those cases end in the catch, not in the parser.
            val blockedPlayer = (blockPlayerResponse.dataAssertNoErrors() as PrivacyAddBlockData).playerBlockResult
            parseBlockedResponse(blockedPlayer)
        } catch (exception: ApolloException) {
            NetflixResult.withError(-7, exception.localizedMessage)
        }
    }

    /**
     * Used to parse the blocking player request result response
     *
     * @param response network response
     * @return result containing the id of the blocked player or the error response
     */
    internal fun parseBlockedResponse(response: PlayerBlockResult?): NetflixResult<SocialOperationResult> {
        // A null result gives -1 through NetflixResult.withError, while typed outcomes go through
        // ResultFactory.
        if (response == null) {
            return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
        }
        // The first branch whose generated type name equals the typename wins; for example
        // DuplicatePlayerBlockErrorTypeRef gives -6204 with that error's description, which may be
        // null, and unlisted names give -6201.
        return when (response.typename) {
            AddPlayerBlockSuccessTypeRef.type.name -> {
                // A success typename without blockedId still fails with -1.
                val id: String? = response.addPlayerBlockSuccess?.blockedId
                if (id != null) {
                    ResultFactory.socialResults.success(id)
                } else {
                    ResultFactory.socialResults
                        .failure(-1, "Null friends id response from server")
                }
            }
            SelfPlayerBlockErrorTypeRef.type.name -> ResultFactory.socialResults
                .failure(
                    -6202,
                    response.selfPlayerBlockError?.description
                )
            DuplicatePlayerBlockErrorTypeRef.type.name -> ResultFactory.socialResults
                .failure(
                    -6204,
                    response.duplicatePlayerBlockError?.description
                )
            PlayerToBeBlockedNotFoundErrorTypeRef.type.name -> ResultFactory.socialResults
                .failure(
                    -6205,
                    response.playerToBeBlockedNotFoundError?.description
                )
            else -> ResultFactory.socialResults
                .failure(
                    -6201,
                    "unknown error response from server"
                )
        }
    }
}
