package app.social.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.NgpPlayerPrivacyRemovePlayerBlock
import operations.PlayerPrivacyRemoveBlockMutation
import app.graphql.types.PinotGamesSdkMenuPageQueryCompanion
import app.graphql.types.PlayerBlockNotFoundErrorTypeRef
import app.graphql.types.PlayerPrivacyRemoveBlockInput

internal class FriendRequestFetcher(
        private val graphQLRepository: GraphQLRepository,
        private val playerId: String
) {

  /**
   * Attempt to fetch friend request result.
   *
   * @return result of the unblock request, or the error of the failed request.
   */
  internal suspend fun fetchFriendRequest(): NetflixResult<*> {
    // Transport failures and GraphQL errors raised by dataAssertNoErrors both end here as -7.
    return try {
      val mutation = PlayerPrivacyRemoveBlockMutation(
          removePlayerBlockInput = PlayerPrivacyRemoveBlockInput(playerId = playerId)
      )
      val unBlockPlayerResponse = graphQLRepository.executeMutation(mutation)
      val unblockedPlayer = unBlockPlayerResponse.dataAssertNoErrors().removePlayerBlock
      parseFriendRequest(unblockedPlayer)
    } catch (exception: ApolloException) {
      NetflixResult.withError(-7, exception.localizedMessage)
    }
  }

  /**
   * Used to parse the unblocking friend request result response
   *
   * @param response network response
   * @return result containing the id of the unblocked player or the error response
   */
  internal fun parseFriendRequest(response: NgpPlayerPrivacyRemovePlayerBlock?): NetflixResult<*> {
    // A missing payload is reported as -1 through NetflixResult rather than as a social failure.
    if (response == null) {
      return NetflixResult.withError(
              -1,
              "Empty response from server"
      )
    }
    // Branches on the payload's GraphQL typename; only the PinotGamesSdkMenuPageQueryCompanion
    // type counts as success.
    return when (response.__typename) {
      PinotGamesSdkMenuPageQueryCompanion.type.name -> {
        val id: String? = response.onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.unblockedId
        // A success type with no unblockedId is still a failure, -1.
        if (id != null) {
          ResultFactory.socialResults.success(id)
        } else {
          ResultFactory.socialResults.failure(-1, "Null friends id response from server")
        }
      }
      PlayerBlockNotFoundErrorTypeRef.type.name -> {
        ResultFactory.socialResults.failure(
                -6205,
                response.onNGPPlayerPrivacy_PlayerBlockNotFoundError?.description
        )
      }
      else -> {
        // Any typename not matched above, including new server error types, gives -6203.
        ResultFactory.socialResults.failure(
                -6203,
                "unknown error response from server"
        )
      }
    }
  }

}
