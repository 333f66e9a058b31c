package app.social.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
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
        // Declared outside the try so the catch can read GraphQL errors from the response. It
        // stays null if execute itself throws.
        var response: ApolloResponse<*>? = null
        return try {
            response = graphQLRepository.execute(request)
            val data = response.dataAssertNoErrors()
            toIncomingInvites(data.currentPlayer?.onNGPCurrentPlayer?.receivedInvitations)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    // Converts a list of incoming invitation nodes into social player entries.
    fun toIncomingInvites(
        nodes: List<FriendshipReceivedInvitation>?
    ): NetflixResult<List<SocialPlayerEntry>> {
        // A null list is an error, but an empty list is a success with no entries.
        if (nodes == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        }
        return NetflixResult.withData(nodes.map { incomingInvitation ->
            val node = incomingInvitation.sender
            // profileGuid is the current user's profile, and targetPlayerId is the invitation
            // sender.
            SocialPlayerEntry(
                profileGuid = currentProfileGuid,
                targetPlayerId = node.profile.profileGuid,
                connectionState = ConnectionState.INCOMING_INVITE,
                handleId = node.profile.handleInfo?.handle?.id,
                uniqueHandleId = node.profile.handleInfo?.uniqueHandle?.handle?.id,
                status = when (node.presence.presenceNode?.status) {
                    // Any status other than ONLINE, including a missing presence node, maps to
                    // OFFLINE.
                    OnlineStatus.ONLINE -> PresenceStatus.ONLINE
                    else -> PresenceStatus.OFFLINE
                },
                lastSeen = SocialUtils.presenceToLastSeen(
                    node.presence.presenceNode?.lastSeenAt?.toString() ?: "null",
                    status = when (node.presence.presenceNode?.status) {
                        // Repeats the status mapping above so lastSeen uses the same value as
                        // status.
                        OnlineStatus.ONLINE -> PresenceStatus.ONLINE
                        else -> PresenceStatus.OFFLINE
                    }
                ),
                assetId = node.presence.presenceNode?.game?.art?.assetId,
                nasaAssetIndex = node.presence.presenceNode?.game?.art?.nasaAssetIndex,
                timestamp =
                    SocialUtils.convertRfc3339ToUnixTime(
                        incomingInvitation.createdAt.toString()
                    ),
                sameAccountEvidence = SocialUtils.extractSameAccountEvidence(node.evidence)
            )
        })
    }

    /**
     * Looks only at the first GraphQL error. Its reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001, and
     * otherwise the code is -7. When errors exist, their first message replaces the exception
     * message, even if that message is null.
     */
    private fun <T> errorResult(
        e: ApolloException,
        response: ApolloResponse<*>?
    ): NetflixResult<T> {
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
