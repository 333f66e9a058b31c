/*
 * Accepts a friendship invitation involving the player given at construction and reduces the reply
 * to a NetflixResult of SocialOperationResult. fetchFriendRelation sends the accept mutation with
 * that id as receiverId, casts the checked data to NgpFriendshipAcceptInvitationData and passes
 * its friendshipAcceptInvitation to parseFriendRelation. The parser makes no network call, so it
 * can be given a result directly; it switches on the reply's __typename and maps each listed name
 * to a success or a numbered failure.
 */
package app.social.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.FriendshipAcceptInvitation
import app.ngp.graphql.NgpFriendshipAcceptInvitationData
import app.ngp.graphql.NgpFriendshipAcceptInvitationMutation as FriendshipAcceptInvitationMutation
import app.graphql.types.AcceptInvitationSuccessTypeRef
import app.graphql.types.FriendshipInvitationInput
import app.graphql.types.InvitationNotFoundErrorTypeRef
import app.graphql.types.ObjectTypeRefTau
import app.graphql.types.PlayerLookupError

/**
 * Use to fetch SocialOperationResult.success result from NGPlayer friend accept query.
 */
internal class FriendRelationFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String
) {

    /**
     * Attempt to fetch friend relation result.
     *
     * @return result of the friend invitation accept request, or the error of the failed request.
     */
    internal suspend fun fetchFriendRelation(): NetflixResult<SocialOperationResult> {
        // ApolloException from the request or from dataAssertNoErrors becomes code -7 with its
        // localized message; other exceptions, including a failed cast, propagate.
        return try {
            val mutation = FriendshipAcceptInvitationMutation(
                input = FriendshipInvitationInput(receiverId = playerId)
            )
            val friendInvitationAcceptResponse = graphQLRepository.executeMutation(mutation)
            val friendShipInvitationAccept = (friendInvitationAcceptResponse.dataAssertNoErrors() as NgpFriendshipAcceptInvitationData).friendshipAcceptInvitation
            parseFriendRelation(friendShipInvitationAccept)
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.localizedMessage)
        }
    }

    /**
     * Used to parse the friend invitation accept response
     *
     * @param response network response
     * @return result containing the accepted friend's id or the error response
     */
    internal fun parseFriendRelation(response: FriendshipAcceptInvitation?): NetflixResult<SocialOperationResult> {
        // A null result is reported as -1 through NetflixResult.withError rather than through
        // ResultFactory.
        if (response == null) {
            return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
        }
        return when (response.__typename) {
            AcceptInvitationSuccessTypeRef.type.name -> {
                // The success id comes from senderId in the reply, not from the receiverId that
                // was sent; a missing senderId gives failure -1.
                val id: String? = response.onNGPFriendship_AcceptInvitationSuccess?.senderId
                if (id != null) {
                    ResultFactory.socialResults.success(id)
                } else {
                    ResultFactory.socialResults
                        .failure(-1, "Null friends id response from server")
                }
            }
            // Failure codes by typename are PlayerLookupError -6101,
            // InvitationNotFoundErrorTypeRef -6105 and ObjectTypeRefTau -6106.
            PlayerLookupError.type.name -> ResultFactory.socialResults
                .failure(
                    -6101,
                    response.onNGPFriendship_InvitationNotFoundError?.description
                )
            InvitationNotFoundErrorTypeRef.type.name -> ResultFactory.socialResults
                .failure(
                    -6105,
                    response.onNGPFriendship_InvitationNotFoundError?.description
                )
            // The else branch also returns -6106, but with a fixed message, so a caller can tell
            // these two apart only by the message text.
            ObjectTypeRefTau.type.name -> ResultFactory.socialResults
                .failure(
                    -6106,
                    response.onNGPFriendship_AcceptInvitationError?.description
                )
            else -> ResultFactory.socialResults
                .failure(
                    -6106,
                    "unknown error response from server"
                )
        }
    }
}
