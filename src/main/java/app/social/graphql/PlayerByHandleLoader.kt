/*
 * Looks up one player by handle over GraphQL and turns the reply into a NetflixResult that holds
 * either a SocialPlayerEntry or an error status. The constructor builds the query from the handle,
 * so each instance is tied to one handle and one profileGuid. fetchPlayerByHandle runs that query
 * through the repository and passes the ngpPlayer payload to parseResult, which branches on the
 * payload's __typename. ApolloException is caught and returned as an error result rather than
 * thrown. The companion also holds a lazily built character table and a routine that XORs strings
 * against it.
 */
package app.social.graphql

import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry
import app.graphql.types.LaneObjectType
import app.graphql.types.NgpPlayerForbiddenErrorType
import app.graphql.types.NgpPlayerInput
import app.graphql.types.NgpPlayerNotFoundErrorType
import app.graphql.types.OnlineStatus
import app.ngp.graphql.NgpPlayer
import app.ngp.graphql.NgpPlayerByHandleQuery
import app.ngp.graphql.NgpPlayerData
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

public class PlayerByHandleLoader {
    public val query: NgpPlayerByHandleQuery
    public val profileGuid: String
    public val repository: GraphQLRepository

    public companion object {
        @JvmStatic
        fun toVariables(playerHandle: String) : NgpPlayerInput{
            // Only the handle is set and id is explicitly Absent, so the lookup goes by handle
            // alone; because playerHandle is non-null, presentIfNotNull always yields a Present
            // value here.
            var playerHandleInput = Optional.presentIfNotNull(playerHandle)
            var input = NgpPlayerInput(
                id = Optional.Absent,
                handle = playerHandleInput
            )
            return input
        }

        @JvmField
        public var xorKeyTable: CharArray? = null

        @JvmStatic
        public fun xorDecodeString(encoded: String): String {
            // The key table is built once, on first use
            if (xorKeyTable == null) {
                // The table has Short.MAX_VALUE (32767) entries, each derived from the one before
                // by a fixed recurrence, so it comes out identical on every run.
                val xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var currentValue = 3
                for (i in xorKeyTable.indices) {
                    // The % 63 keeps every entry in 0..62, so XOR with an entry changes only the
                    // low six bits of a character.
                    currentValue = (currentValue + (currentValue xor i) + 7) % 63
                    xorKeyTable[i] = currentValue.toChar()
                }
                this.xorKeyTable = xorKeyTable
            }

            val xorKeyTable = xorKeyTable!!
            val decoded = CharArray(encoded.length) // Create a new CharArray of the same length as the encoded string

            for (i in encoded.indices) {
                // Character i is XORed with key entry i, so running the routine twice on a string
                // gives back the original.
                decoded[i] = (encoded[i].code xor xorKeyTable[i].code).toChar()
            }

            return String(decoded) // Convert the CharArray to a String and return it
        }
    }
    /**
     * The query is fixed here, so a different handle needs a new loader.
     */
    public constructor(repository: GraphQLRepository, profileGuid: String, playerHandle: String) {
        this.repository = repository
        this.profileGuid = profileGuid
        this.query = NgpPlayerByHandleQuery(
            toVariables(
                playerHandle
            )
        )
    }

    public suspend fun fetchPlayerByHandle(): NetflixResult<SocialPlayerEntry> {
        var response: ApolloResponse<NgpPlayerData>? = null
        try {
            // If repository.query throws, response stays null and only the exception message is
            // used; if dataAssertNoErrors throws instead, response is set and its errors are read
            // below.
            response = repository.query(query)
            return parseResult(response.dataAssertNoErrors().ngpPlayer)
        } catch (exception: ApolloException) {
            var errorMessage = exception.localizedMessage
            // -7 is the status for any caught ApolloException unless the rule below replaces it.
            var status: Int = -7
            // The first GraphQL error's message replaces the exception message, and its extensions
            // reason picks the status; for example, a first error with reason
            // INPUT_EXCEEDED_SIZE_LIMIT gives withError(-2001, that error's message).
            if (response?.errors?.isNotEmpty() == true) {
                errorMessage = response.errors!![0].message
                val reason = response.errors!![0].extensions?.get("reason")
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    status = -2001
                }
            }

            return NetflixResult.withError(
                status,
                errorMessage,
            )
        }
    }

    public fun parseResult(player: NgpPlayer?): NetflixResult<SocialPlayerEntry> {
        // A null ngpPlayer gives status -1.
        if (player == null) return NetflixResult.withError(
            -1,
            "Empty response from server"
        )

        // The case is chosen by comparing __typename with each generated type's name, so a
        // typename that matches none goes to the logged else branch.
        return when (player.__typename) {
            LaneObjectType.type.name -> {
                val playerDetails = player.onNGPPlayer!!

                val timeFormat =  SocialUtils.rfc3339Format

                var presence = playerDetails.presenceFields.presence
                // A missing presence, or any status other than ONLINE, is reported as OFFLINE.
                val status = when (presence?.status) {
                    OnlineStatus.ONLINE -> PresenceStatus.ONLINE
                    else -> PresenceStatus.OFFLINE
                }

                // Friendship state comes from the list of social evidence types together with the
                // friendship and block statuses.
                val friendshipState = SocialUtils.resolveFriendshipState(
                    playerDetails.socialEvidenceFields.socialEvidence.mapTo(ArrayList()) { it.type },
                    playerDetails.friendshipFields.friendship.status,
                    playerDetails.blockFields.block.status
                )

                val profile = playerDetails.playerFields

                // The entry's first argument is the constructor's profileGuid rather than a value
                // from the payload, and appId goes through toIntOrNull, so a non-numeric id
                // becomes null instead of failing.
                NetflixResult.withData(
                    SocialPlayerEntry(
                        profileGuid,
                        profile.ucid,
                        friendshipState,
                        profile.profile?.displayName?.handle,
                        profile.profile?.profileImage?.avatar?.url,
                        status,
                        SocialUtils.presenceToLastSeen(presence?.lastSeen.toString(), status),
                        presence?.appData?.app?.title,
                        presence?.appData?.app?.appId?.toIntOrNull(),
                        null,
                        socialEvidences = SocialUtils.extractSameAccountEvidence(playerDetails.socialEvidenceFields)
                    )
                )
            }

            // Forbidden and not-found payloads share the same message text, so callers can tell
            // them apart only by -6003 versus -6004.
            NgpPlayerForbiddenErrorType.type.name -> {
                NetflixResult.withError(
                    -6003,
                    "Empty response from server"
                )
            }

            NgpPlayerNotFoundErrorType.type.name -> {
                NetflixResult.withError(
                    -6004,
                    "Empty response from server"
                )
            }

            else -> {
                // Unexpected typenames are logged and returned with status -1, the same code as a
                // null payload.
                Log.error("nf_social_playerByHandleRequest",
                    "Unknown type ${player.__typename} returned"
                )
                NetflixResult.withError(
                    -1,
                    "Unknown type ${player.__typename} returned"
                )
            }
        }
    }
}
