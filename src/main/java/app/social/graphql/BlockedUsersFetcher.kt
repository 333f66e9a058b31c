/*
 * Runs the blocked-users query for the current profile and turns the returned block nodes into
 * player entries marked BLOCKED and OFFLINE. fetchBlockedUsers executes the query and hands the
 * blocks to toBlockedUsers. On an ApolloException, errorResult builds the error result, using the
 * first GraphQL error when a response was received.
 */
package app.social.graphql

import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.Block
import app.ngp.graphql.NgpBlockedUsersQuery
import app.social.db.ConnectionState

class BlockedUsersFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid: String
) {

    /**
     * The query takes no variables, so one instance is built per fetcher and reused by each call
     * to fetchBlockedUsers.
     */
    private val request = NgpBlockedUsersQuery()

    suspend fun fetchBlockedUsers(): NetflixResult<List<SocialPlayerEntry>> {
        // Declared outside the try so the catch can still read the GraphQL errors when
        // dataAssertNoErrors throws after a response arrived; if execute itself throws, it stays
        // null.
        var response: ApolloResponse<*>? = null
        return try {
            response = graphQLRepository.execute(request)
            val data = response.dataAssertNoErrors()
            toBlockedUsers(data.currentPlayer?.onNGPCurrentPlayer?.blocks)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    // Converts a list of blocked-user nodes into social player entries
    // with offline status and no presence details.
    fun toBlockedUsers(
        nodes: List<Block>?
    ): NetflixResult<List<SocialPlayerEntry>> {
        // A missing blocks list gives error -1, while an empty list gives an empty success.
        if (nodes == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        }
        return NetflixResult.withData(nodes.map { node ->
            SocialPlayerEntry(
                profileGuid = currentProfileGuid,
                ucid = node.player.playerFields.ucid,
                socialRelationship = ConnectionState.BLOCKED,
                handle = node.player.playerFields.profile?.displayName?.handle,
                avatarUrl = node.player.playerFields.profile?.profileImage?.avatar?.url,
                presence = PresenceStatus.OFFLINE,
            )
        })
    }

    private fun <T> errorResult(
        e: ApolloException,
        response: ApolloResponse<*>?
    ): NetflixResult<T> {
        // Defaults to -7 with the exception text, and only the first GraphQL error is read: reason
        // INPUT_EXCEEDED_SIZE_LIMIT with message m gives (-2001, m), and any other reason gives
        // (-7, m).
        var errorCode = -7
        var errorMessage = e.localizedMessage
        if (response?.errors?.isNotEmpty() == true) {
            if (response.errors?.get(0)?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                errorCode = -2001
            }
            errorMessage = response.errors?.get(0)?.message
        }
        return NetflixResult.withError(errorCode, errorMessage)
    }
}
