/*
 * Fetches the current player's friend list for one profile and turns each friendship into a
 * SocialPlayerServerEntry. fetch runs the friends query through the repository, scoped to the
 * profile GUID and request UUID given at construction, then hands the non-null friendships to
 * mapResults. When an ApolloException is thrown, the code and message come from the first server
 * error if a response arrived, otherwise from the exception. Every mapped entry is marked
 * CONNECTED, with its connection time taken from the friendship's creation time.
 */
package app.social.graphql

import app.graphql.types.OnlineStatus
import app.ngp.graphql.CurrentPlayerData
import app.ngp.graphql.Friendship as FriendshipEntry
import app.ngp.graphql.NgpFriendshipFriendsQuery
import app.social.db.ConnectionState
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class PlayersRequest(
    private val repository: GraphQLRepository,
    private val profileGuid: String,
    private val requestUuid: String,
) {
    /**
     * Created with no arguments, so every fetch on this instance sends the same query.
     */
    private val query: NgpFriendshipFriendsQuery = NgpFriendshipFriendsQuery()

    suspend fun fetch(): NetflixResult<List<SocialPlayerServerEntry>> {
        // Stays null when the request itself failed, so only server-side errors are inspected below
        var response: ApolloResponse<com.apollographql.apollo3.api.Query.Data>? = null
        try {
            response = repository.fetchForProfile(query, profileGuid, requestUuid)
            val data = response.dataAssertNoErrors as CurrentPlayerData
            // A missing link anywhere along the chain gives null, which mapResults reports as -1;
            // null entries inside the list are dropped first.
            return mapResults(data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships?.filterNotNull())
        } catch (e: ApolloException) {
            var errorMessage = e.localizedMessage
            var errorCode = -7
            // Only the first server error is read; an error whose extensions hold reason
            // INPUT_EXCEEDED_SIZE_LIMIT gives code -2001, while any other reason keeps -7 but
            // still takes the server's message.
            if (response != null && !response.errors.isNullOrEmpty()) {
                val errorReason = response.errors!![0].extensions?.get("reason")
                if (errorReason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    errorCode = -2001
                }
                errorMessage = response.errors!![0].message
            }
            return NetflixResult.withError(
                errorCode,
                errorMessage
            )
        }
    }

    /**
     * An empty list is not an error and yields an empty success result; only a null list fails.
     */
    fun mapResults(data: List<FriendshipEntry>?): NetflixResult<List<SocialPlayerServerEntry>> {
        if (data == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        }

        val players = ArrayList<SocialPlayerServerEntry>()
        for (friendship in data) {
            val player = friendship.player

            val rfc3339Format = SocialUtils.rfc3339Format
            val presenceState =
                if (player.presenceFields.presence?.status == OnlineStatus.ONLINE)
                    PresenceStatus.ONLINE
                else
                    PresenceStatus.OFFLINE
            val playerUcid = player.playerFields.ucid
            val playerHandle = player.playerFields.profile?.displayName?.handle
            val avatarUrl = player.playerFields.profile?.profileImage?.avatar?.url
            val presenceLatestTimestamp = SocialUtils.rfc3339ToTime(
                player.presenceFields.presence?.lastSeen.toString(),
                presenceState
            )
            // The presence fields carry the app's id only, no title.
            val presenceAppTitle: String? = null
            val presenceAppId = player.presenceFields.presence?.appData?.app?.appId?.toIntOrNull()
            // The friendship's createdAt is converted to Unix time through its string form.
            val playerConnectedTimestamp =
                SocialUtils.convertRfc3339ToUnixTime(friendship.createdAt.toString())

            // Social evidence is not read from this query, so each entry gets an empty list.
            players.add(
                SocialPlayerServerEntry(
                    profileGuid = profileGuid,
                    ucid = playerUcid,
                    socialRelationship = ConnectionState.CONNECTED,
                    handle = playerHandle,
                    avatarUrl = avatarUrl,
                    presence = presenceState,
                    presenceLatestTimestamp = presenceLatestTimestamp,
                    presenceAppTitle = presenceAppTitle,
                    presenceAppId = presenceAppId,
                    playerConnectedTimestamp = playerConnectedTimestamp,
                    socialEvidences = emptyList()
                )
            )
        }

        return NetflixResult.withData(players)
    }
}
