package app.social.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.NpgPrivacySettingData
import app.ngp.graphql.NpgPrivacySettingQuery
import app.ngp.graphql.PrivacySetting

/**
 * Use to fetch List<PrivacySetting> result from NGPlayer friend query.
 */
class FriendListFetcher(private val graphQLRepository: GraphQLRepository) {

  private val friendListQuery = NpgPrivacySettingQuery()

  /**
   * Attempt to fetch friend list result.
   *
   * @return result of the friend list request, or the error of the failed request.
   */
  suspend fun fetchFriendList(): NetflixResult<List<PrivacySetting>> {
    // Declared outside the try so the catch block can read GraphQL errors from a response that
    // arrived but failed dataAssertNoErrors.
    var friendListResponse: ApolloResponse<NpgPrivacySettingData>? = null
    return try {
      friendListResponse = graphQLRepository.executeQuery(friendListQuery)
      val ngpPrivacySetting = friendListResponse.dataAssertNoErrors().ngpCurrentPlayer?.privacySettings?.settings
      // Null if the current player, its privacy settings or the settings list is missing; an empty
      // list still succeeds.
      if (ngpPrivacySetting == null) {
        NetflixResult.withError(-1, "Empty response from server")
      } else {
        NetflixResult.withData(ngpPrivacySetting)
      }
    } catch (e: ApolloException) {
      var overrideErrorCode = -7
      var errorMessage: String? = e.localizedMessage
      if (!friendListResponse?.errors.isNullOrEmpty()) {
        // Get the error message if it's present.
        val graphQLErrors = friendListResponse!!.errors!!
        // Only the first error is examined; a size-limit reason maps to -2001, otherwise -7 stays.
        if (graphQLErrors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
          overrideErrorCode = -2001
        }
        errorMessage = graphQLErrors[0].message
      }
      NetflixResult.withError(overrideErrorCode, errorMessage)
    }
  }

  companion object
}
