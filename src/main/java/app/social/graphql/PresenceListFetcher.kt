/*
 * Fetches the current player's friendship recommendations and turns each one into a suggested
 * SocialPlayerServerEntry for the profile given at construction. fetchPresenceList runs one query,
 * takes friendshipRecommendations from the checked data and passes them to toPresenceResults,
 * which maps player, presence and evidence fields into entries. When an ApolloException is thrown,
 * it prefers the first GraphQL error on the response over the exception's message.
 */
package app.social.graphql

import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.social.db.ConnectionState
import app.graphql.types.OnlineStatus
import app.ngp.graphql.FriendshipRecommendation
import app.ngp.graphql.NgpFriendshipRecommendedFriendsQuery

/**
 * Use to fetch List<SocialPlayerEntry> result from NGPlayer presence query.
 */
internal class PresenceListFetcher(
      private val graphQLRepository: GraphQLRepository,
      private val currentProfileGuid: String
) {

  /**
   * Built once per fetcher and reused by every fetchPresenceList call.
   */
  private val presenceQuery = NgpFriendshipRecommendedFriendsQuery()

  /**
   * Used to convert the recommended players into suggested player entries.
   * @return result containing the suggested players, or an error for an empty response.
   */
  internal fun toPresenceResults(response: List<FriendshipRecommendation>?): NetflixResult<List<SocialPlayerEntry>> {
    // Only a null list is an error (-1); an empty list yields a successful empty result.
    if (response == null) {
      return NetflixResult.withError(-1, "Empty response from server")
    }

    val out =
          response.map { it.player }.map { p ->
            val rfcTime = SocialUtils.rfc3339Format
            // Only OnlineStatus.ONLINE counts as online; any other status, or a missing presence,
            // becomes OFFLINE.
            val status =
                  when (p.presenceFields.presence?.status) {
                    OnlineStatus.ONLINE -> PresenceStatus.ONLINE
                    else -> PresenceStatus.OFFLINE
                  }
            // Every entry gets currentProfileGuid and ConnectionState.SUGGESTED; presenceAppId is
            // null when appId is absent or not an integer, through toIntOrNull.
            SocialPlayerEntry(
                  profileGuid = currentProfileGuid,
                  ucid = p.playerFields.ucid,
                  socialRelationship = ConnectionState.SUGGESTED,
                  handle = p.playerFields.profile?.displayName?.handle,
                  avatarUrl = p.playerFields.profile?.profileImage?.avatar?.url,
                  presence = status,
                  presenceLatestTimestamp =
                        SocialUtils.presenceToLastSeen(p.presenceFields.presence?.lastSeen.toString(), status),
                  presenceAppId = p.presenceFields.presence?.appData?.app?.appId?.toIntOrNull(),
                  playerBlockedTimestamp =
                        p.presenceFields.presence?.appData?.app?.blockedTimestamp,
                  socialEvidences = SocialUtils.extractSameAccountEvidence(p.socialEvidenceFields)
            )
          }

    return NetflixResult.withData(out)
  }

  /**
   * Used to start fetching presence list.
   *
   * @return result of the presence list request, or the error of the failed request.
   */
  internal suspend fun fetchPresenceList(): NetflixResult<List<SocialPlayerEntry>> {
    // Declared outside try so the catch can read errors from a response that arrived but failed
    // dataAssertNoErrors; it stays null if executeQuery itself threw.
    var presenceListResponse: ApolloResponse<NgpFriendshipRecommendedFriendsQuery.Data>? = null
    return try {
      presenceListResponse = graphQLRepository.executeQuery(presenceQuery)
      val recommendationsList = presenceListResponse.dataAssertNoErrors().ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipRecommendations
      toPresenceResults(recommendationsList)
    } catch (exception: ApolloException) {
      var overrideErrorCode = -7
      var errorMessage: String? = exception.localizedMessage

      // Only errors[0] is read: if its extensions reason is INPUT_EXCEEDED_SIZE_LIMIT the code
      // becomes -2001, otherwise it stays -7, and either way its message replaces the exception's.
      if (!presenceListResponse?.errors.isNullOrEmpty()) {
        // Get the error message if it's present.
        val graphQLErrors = presenceListResponse!!.errors!!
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
