/*
 * Rejects a friendship invitation for one player id through a GraphQL mutation and turns the typed
 * payload into a NetflixResult of SocialOperationResult. fetchFriendIds wraps the constructor's
 * playerId in RejectInvitationInput, runs it with the repository's mutate, and hands the
 * ngpFriendship_rejectInvitation field to the static parseResponse, which chooses the outcome by
 * __typename. Only ApolloException is caught, and it is reported as status -7 with its localized
 * message.
 */
package app.social.graphql

import app.graphql.types.RejectInvitationInput
import app.graphql.types.FriendIdsSuccessType
import app.graphql.types.FriendshipInvitationNotFoundType
import app.graphql.types.OnNgpFriendshipRejectInvitationType
import app.ngp.graphql.NgpFriendship_rejectInvitation
import app.ngp.graphql.RejectInvitationMutation
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

public class PlayerFriendsIdLoader {
    public val repository : GraphQLRepository
    public val playerId : String

    public constructor(repository: GraphQLRepository,playerId: String)
    {
        this.repository = repository
        this.playerId = playerId
    }

    public suspend fun fetchFriendIds() : NetflixResult<SocialOperationResult> {

        val inputData = RejectInvitationMutation(RejectInvitationInput(playerId))

        lateinit var result: NetflixResult<SocialOperationResult>

        try {
            // GraphQL errors or absent data make dataAssertNoErrors throw into the catch, so
            // parseResponse only receives a response without errors.
            result = parseResponse(repository.mutate(inputData).dataAssertNoErrors().ngpFriendship_rejectInvitation)
            return result

        } catch (exception: ApolloException) {
            return NetflixResult.withError(-7,
                exception.localizedMessage)
        }
    }

    companion object {
        @JvmStatic
        public fun parseResponse(friendshipPayload: NgpFriendship_rejectInvitation?) : NetflixResult<SocialOperationResult>{

            // A null payload gives status -1.
            if (friendshipPayload == null) return NetflixResult.withError(-1,
                "Empty response from server")

            return when(friendshipPayload.__typename)
            {
                FriendIdsSuccessType.type.name -> {
                        // Success reports the senderId from the success fragment and falls back to
                        // status -1 when that fragment or its senderId is absent.
                        val friendId = friendshipPayload.onNGPFriendship_RejectInvitationSuccess?.senderId

                         if (friendId != null) {
                            ResultFactory.success(friendId)
                        } else {
                             ResultFactory.failure(-1, "Null friends id response from server")
                         }
                }
                FriendshipInvitationNotFoundType.type.name -> {
                    // Returns -6101 with the server's description, which may be null when the
                    // error fragment is missing.
                    ResultFactory.failure(
                        -6101,
                        friendshipPayload.onNGPFriendship_InvitationNotFoundError?.description
                    )
                }
                OnNgpFriendshipRejectInvitationType.type.name -> {
                    ResultFactory.failure(
                        -6107,
                        friendshipPayload.onNGPFriendship_RejectInvitationError?.description
                    )
                }
                else -> {
                    // Unknown typenames reuse -6107, the code of the typed reject error, so the
                    // two cases share one status.
                    ResultFactory.failure(-6107, "unknown error response from server")
                }
            }
        }
    }
}
