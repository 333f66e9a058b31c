/*
 * Sends a remove-friend request for one player id as a GraphQL mutation and turns the typed
 * payload into a NetflixResult of SocialOperationResult. fetchFriendIds builds the request from
 * the constructor's playerId, runs it through the repository's mutate, and passes the removeFriend
 * field to the static parseResponse, which picks the result by __typename. ApolloException becomes
 * status -7, and other exceptions propagate.
 */
package app.social.graphql

import app.graphql.types.CardObjectType
import app.graphql.types.RemoveFriendErrorType
import app.graphql.types.RemoveFriendInput
import app.graphql.types.TaskObjectType
import app.ngp.graphql.NgpFriendship_removeFriend
import app.ngp.graphql.RemoveFriendQuery
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

public class PlayerFriendsIdFetcher {
    public val repository : GraphQLRepository
    public val playerId : String

    public constructor(repository: GraphQLRepository,playerId: String)
    {
        this.repository = repository
        this.playerId = playerId
    }

    public suspend fun fetchFriendIds() : NetflixResult<SocialOperationResult> {

        val inputData = RemoveFriendQuery(RemoveFriendInput(playerId))

        lateinit var result: NetflixResult<SocialOperationResult>

        try {
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so parseResponse only sees a clean response.
            result = parseResponse(repository.mutate(inputData).dataAssertNoErrors().removeFriend)
            return result

        } catch (exception: ApolloException) {
            return NetflixResult.withError(-7,
                exception.localizedMessage)
        }
    }

    companion object {
        @JvmStatic
        public fun parseResponse(friendshipPayload: NgpFriendship_removeFriend?) : NetflixResult<SocialOperationResult>{

            // A null removeFriend field gives status -1.
            if (friendshipPayload == null) return NetflixResult.withError(-1,
                "Empty response from server")

            return when(friendshipPayload.__typename)
            {
                TaskObjectType.type.name -> {
                    // On success the result carries the playerId from the success fragment, and if
                    // that fragment or its id is missing, status -1 is returned instead.
                    val friendId = friendshipPayload.onNGPFriendship_RemoveFriendSuccess?.playerId

                    if (friendId != null) {
                        ResultFactory.success(friendId)
                    } else {
                        ResultFactory.failure(-1, "Null friends id response from server")
                    }
                }
                CardObjectType.type.name -> {
                    // description is read through a safe call, so the failure message can be null.
                    ResultFactory.failure(
                        -6103,
                        friendshipPayload.onNGPFriendship_FriendshipNotFoundError?.description
                    )
                }
                RemoveFriendErrorType.type.name -> {
                    ResultFactory.failure(
                        -6109,
                        friendshipPayload.onNGPFriendship_RemoveFriendError?.description
                    )
                }
                else -> {
                    // Unknown typenames share -6109 with RemoveFriendErrorType, so the code alone
                    // does not tell them apart.
                    ResultFactory.failure(-6109, "unknown error response from server")
                }
            }
        }
    }
}
