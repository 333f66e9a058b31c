/*
 * Runs the received-friendship-invitations query for the current profile and maps each
 * invitation's sender into a player entry marked INCOMING_INVITE. Each entry carries presence,
 * last-seen time, app id, invite time and same-account evidence. fetchIncomingInvites executes the
 * query, casts the data and hands the invitation list to toIncomingInvites. On an ApolloException,
 * errorResult builds the error result, using the first GraphQL error when a response was received.
 */
package app.social.graphql

import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.CurrentPlayerData3
import app.ngp.graphql.FriendshipReceivedInvitation
import app.ngp.graphql.NgpFriendshipInvitationsReceivedQuery
import app.social.db.ConnectionState
import app.graphql.types.OnlineStatus

class IncomingInvitesFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid: String
) {
    private val request = NgpFriendshipInvitationsReceivedQuery()
    suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayerEntry>> {
        // Kept outside the try so errorResult can read the response's GraphQL errors when
        // dataAssertNoErrors throws; it is null if execute itself throws.
        var response: ApolloResponse<*>? = null
        return try {
            response = graphQLRepository.execute(request)
            val data = response.dataAssertNoErrors() as CurrentPlayerData3
            toIncomingInvites(data.ngpCurrentPlayer?.onNGPCurrentPlayer?.receivedInvitations)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    // Converts a list of incoming invitation nodes into social player entries.
    fun toIncomingInvites(
        nodes: List<FriendshipReceivedInvitation>?
    ): NetflixResult<List<SocialPlayerEntry>> {
        // A missing invitation list gives error -1; an empty list gives an empty success.
        if (nodes == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        }
        // The sender supplies identity, presence and evidence, while the invitation supplies
        // createdAt, converted from RFC 3339 text to Unix time. When lastSeen is absent, the text
        // "null" goes to presenceToLastSeen along with the status. An app id that is missing or
        // not an integer becomes null.
        return NetflixResult.withData(nodes.map { incomingInvitation ->
            val node = incomingInvitation.sender
            // Any status other than ONLINE, including a missing presence, maps to OFFLINE.
            val status = when (node.presenceFields.presence?.status) {
                OnlineStatus.ONLINE -> PresenceStatus.ONLINE
                else -> PresenceStatus.OFFLINE
            }
            // profileGuid is the current user's profile, and ucid is the invitation sender.
            SocialPlayerEntry(
                profileGuid = currentProfileGuid,
                ucid = node.playerFields.ucid,
                socialRelationship = ConnectionState.INCOMING_INVITE,
                handle = node.playerFields.profile?.displayName?.handle,
                avatarUrl = node.playerFields.profile?.profileImage?.avatar?.url,
                presence = status,
                presenceLatestTimestamp = SocialUtils.presenceToLastSeen(
                    node.presenceFields.presence?.lastSeen?.toString() ?: "null",
                    status
                ),
                presenceAppId = node.presenceFields.presence?.appData?.app?.appId?.toIntOrNull(),
                playerInviteReceivedTimestamp =
                    SocialUtils.convertRfc3339ToUnixTime(
                        incomingInvitation.createdAt.toString()
                    ),
                socialEvidences = SocialUtils.extractSameAccountEvidence(node.socialEvidenceFields)
            )
        })
    }

    private fun <T> errorResult(
        e: ApolloException,
        response: ApolloResponse<*>?
    ): NetflixResult<T> {
        // Starts from -7 and the exception text. A first GraphQL error with reason
        // INPUT_EXCEEDED_SIZE_LIMIT switches the code to -2001, and any first error replaces the
        // message with its own.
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
