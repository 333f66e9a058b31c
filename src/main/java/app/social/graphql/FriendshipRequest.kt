/*
 * Sends a friendship invitation to one player through a GraphQL mutation and turns the reply into
 * a NetflixResult. fetch builds the mutation from the player id given at construction, runs it on
 * the repository, and passes the payload to parseResponse, which picks a success or failure result
 * by the payload's __typename. Transport failures and replies that carry GraphQL errors both
 * surface as an ApolloException and become code -7 with the exception's message.
 */
package app.social.graphql

import app.graphql.types.FriendshipAlreadyExistsErrorType
import app.graphql.types.FriendshipInvitationInput
import app.graphql.types.FriendshipSendInvitationSuccessType
import app.graphql.types.GenericErrorType
import app.graphql.types.ObjectTypeConstants3
import app.ngp.graphql.NgpFriendshipSendInvitation
import app.ngp.graphql.NgpFriendshipSendInvitationMutation
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class FriendshipRequest(
    private val repository: GraphQLRepository,
    private val playerId: String,
) {
    suspend fun fetch(): NetflixResult<SocialOperationResult> {
        return try {
            val query =
                NgpFriendshipSendInvitationMutation(FriendshipInvitationInput(playerId))
            val response = repository.execute(query)
            // dataAssertNoErrors throws an ApolloException when the response carries errors, so
            // only error-free replies reach parseResponse.
            val data = response.dataAssertNoErrors
            parseResponse(data.ngpFriendshipSendInvitation)
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.localizedMessage)
        }
    }

    companion object {
        /**
         * Lives in the companion, so a payload can be parsed directly without a request or
         * repository.
         */
        fun parseResponse(data: NgpFriendshipSendInvitation?): NetflixResult<SocialOperationResult> {
            if (data == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            }

            val result: NetflixResult<SocialOperationResult>

            if (data.__typename
                == FriendshipSendInvitationSuccessType.type.name
            ) {
                // A success payload without a receiver id is still reported as a failure, code -1.
                val id: String? = data.onNGPFriendship_SendInvitationSuccess?.receiverId
                result = if (id != null) {
                    SocialResults.success(id)
                } else {
                    SocialResults.failure(-1, "Null friends id response from server")
                }
            } else {
                // Stays null when the matched error payload is missing, so the failure then
                // carries only its code.
                var errorMessage: String? = null

                val errorCode: Int
                // Each recognised error __typename maps to its own code (-6101, -6102, -6104), and
                // all three read the message from the same error fragment.
                if (data.__typename
                    == ObjectTypeConstants3.type.name
                ) {
                    errorCode = -6101
                    val errorData = data.onNGPFriendship_SendInvitationError
                    if (errorData != null) {
                        errorMessage = errorData.description
                    }
                } else if (data.__typename
                    == FriendshipAlreadyExistsErrorType.type.name
                ) {
                    errorCode = -6102
                    val errorData = data.onNGPFriendship_SendInvitationError
                    if (errorData != null) {
                        errorMessage = errorData.description
                    }
                } else if (data.__typename
                    == GenericErrorType.type.name
                ) {
                    errorCode = -6104
                    val errorData = data.onNGPFriendship_SendInvitationError
                    if (errorData != null) {
                        errorMessage = errorData.description
                    }
                } else {
                    // An unrecognised __typename returns early with the same code as the generic
                    // error, -6104, but with a fixed message instead of the server's.
                    return SocialResults.failure(-6104, "unknown error response from server")
                }

                result = SocialResults.failure(errorCode, errorMessage)
            }

            return result
        }
    }
}
