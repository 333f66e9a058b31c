/*
 * Looks up one player by id and maps the server's reply into a SocialPlayerServerEntry. The
 * constructor builds a SocialPlayerQuery holding just that id, and the request object itself is
 * later passed to parseResult so the entry is tagged with the request's profile GUID. parseResult
 * reads only the first player in the reply and branches on its __typename: one type yields a full
 * entry built from presence, friendship, block and profile fields, two other types give errors
 * -6003 and -6004, and anything else is logged and returned as -1.
 */
package app.social.graphql

import app.graphql.types.LaneObjectType
import app.graphql.types.ObjectTypeRefTheta
import app.graphql.types.PlayerBlockedType
import app.graphql.types.OnlineStatus
import app.ngp.graphql.NgpPlayer
import app.ngp.graphql.SocialPlayerQuery
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class PlayerByIdRequest(
    val repository: GraphQLRepository,
    private val profileGuid: String,
    id: String,
) {
    /**
     * Built once at construction, so each instance queries exactly the id it was created with.
     */
    val query: SocialPlayerQuery = SocialPlayerQuery(listOf(id))

    companion object {
        private const val TAG = "nf_social_playerByIdRequest"

        // Reads the private profileGuid from the passed request, which the companion is allowed to
        // access.
        fun parseResult(
            request: PlayerByIdRequest,
            data: List<NgpPlayer>?,
        ): NetflixResult<SocialPlayerServerEntry> {
            if (data == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            }

            val player = data[0]

            return if (player.__typename == LaneObjectType.type.name) {
                val ngpPlayer3 = player.onNGPPlayer!!

                val rfc3339Format = SocialUtils.rfc3339Format
                // Any status other than ONLINE, including a missing presence, counts as OFFLINE;
                // the chosen state is also handed to rfc3339ToTime below.
                val presenceState =
                    if (ngpPlayer3.presenceFields.presence?.status == OnlineStatus.ONLINE)
                        PresenceStatus.ONLINE
                    else
                        PresenceStatus.OFFLINE
                val presenceLatestTimestamp = SocialUtils.rfc3339ToTime(
                    ngpPlayer3.presenceFields.presence?.lastSeen.toString(),
                    presenceState
                )
                // The relationship is resolved from the evidence types, the friendship status and
                // the block status together rather than from any one of them.
                val friendshipState = SocialUtils.resolveFriendshipState(
                    ngpPlayer3.socialEvidenceFields.socialEvidence.mapTo(ArrayList()) { it.type },
                    ngpPlayer3.friendshipFields.friendship.status,
                    ngpPlayer3.blockFields.block.status
                )
                val playerUcid = ngpPlayer3.playerFields.ucid
                val playerHandle = ngpPlayer3.playerFields.profile?.displayName?.handle
                val avatarUrl = ngpPlayer3.playerFields.profile?.profileImage?.avatar?.url
                val presenceAppTitle = ngpPlayer3.presenceFields.presence?.appData?.app?.title
                // An app id that is not a plain integer string, such as "abc", becomes null
                // instead of failing the parse.
                val presenceAppId = ngpPlayer3.presenceFields.presence?.appData?.app?.appId?.toIntOrNull()
                val socialEvidences =
                    SocialUtils.extractSameAccountEvidence(ngpPlayer3.socialEvidenceFields)

                // A single lookup carries no connection time, so playerConnectedTimestamp is null
                // while the invite and block timestamps keep their defaults.
                NetflixResult.withData(
                    SocialPlayerServerEntry(
                        profileGuid = request.profileGuid,
                        ucid = playerUcid,
                        socialRelationship = friendshipState,
                        handle = playerHandle,
                        avatarUrl = avatarUrl,
                        presence = presenceState,
                        presenceLatestTimestamp = presenceLatestTimestamp,
                        presenceAppTitle = presenceAppTitle,
                        presenceAppId = presenceAppId,
                        playerConnectedTimestamp = null,
                        socialEvidences = socialEvidences
                    )
                )
            } else if (
                player.__typename == ObjectTypeRefTheta.type.name
            ) {
                NetflixResult.withError(-6003, "Empty response from server")
            } else if (
                player.__typename == PlayerBlockedType.type.name
            ) {
                NetflixResult.withError(-6004, "Empty response from server")
            } else {
                // Unknown types are logged and also returned, with the type name placed in the
                // error message.
                Log.c(TAG, "Unknown type ${player.__typename} returned")
                NetflixResult.withError(-1, "Unknown type ${player.__typename} returned")
            }
        }
    }
}
