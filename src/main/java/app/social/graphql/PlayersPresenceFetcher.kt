/*
 * Looks up online status for a list of player ids and builds a map from player id to either
 * presence info or an error code. fetchPlayersPresence runs the query built from the de-duplicated
 * ids and passes the returned nodes to toPresenceResults, which picks a branch from each node's
 * GraphQL type name. On an ApolloException, errorResult uses the first GraphQL error when a
 * response arrived. toPresenceResults sits in the companion object, so it can be called without a
 * fetcher instance.
 */
package app.social.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.NgpPlayer2 as NgpPlayer
import app.ngp.graphql.NgpPlayersPresenceQuery
import app.graphql.types.NgpPlayerLookupErrorType
import app.graphql.types.NgpPlayerNotFoundErrorType
import app.graphql.types.NgpPlayerType
import app.graphql.types.OnlineStatus

class PlayersPresenceFetcher(
    private val graphQLRepository: GraphQLRepository,
    ids: List<String>
) {

    /**
     * Duplicates are dropped before the query is built, so [a, b, a] sends [a, b]; the query is
     * then reused by each fetch.
     */
    private val request = NgpPlayersPresenceQuery(ids.distinct())

    suspend fun fetchPlayersPresence(): NetflixResult<Map<String, PresenceInfoResult>> {
        // Held outside the try so the catch can read GraphQL errors when dataAssertNoErrors throws
        // after a response came back.
        var response: ApolloResponse<*>? = null
        return try {
            response = graphQLRepository.execute(request)
            val data = response.dataAssertNoErrors()
            toPresenceResults(data.ngpPlayers)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun <T> errorResult(
        e: ApolloException,
        response: ApolloResponse<*>?
    ): NetflixResult<T> {
        // Code -7 with the exception text unless the response had errors. In that case the first
        // error's message is used, and its reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001.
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

    companion object {
        const val TAG = "nf_playersPresenceRequest"
        fun toPresenceResults(
            nodes: List<NgpPlayer>?
        ): NetflixResult<Map<String, PresenceInfoResult>> {
            // A missing player list gives error -1; an empty list gives an empty map.
            if (nodes == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            }
            // Keyed by player id, so a later node with the same id overwrites an earlier one.
            // Requested ids whose node is skipped or never returned are absent from the map.
            val results = mutableMapOf<String, PresenceInfoResult>()
            nodes.forEach { ngpPlayerResult ->
                when (ngpPlayerResult.__typename) {
                    NgpPlayerType.type.name -> {
                        // A player node without a playerId adds nothing; any status other than
                        // ONLINE, including a missing presence, becomes OFFLINE.
                        ngpPlayerResult.onNGPPlayer?.playerId?.let { playerId ->
                            val presence = ngpPlayerResult.onNGPPlayer.presence
                            val presenceStatus = when (presence?.status) {
                                OnlineStatus.ONLINE -> PresenceStatus.ONLINE
                                else -> PresenceStatus.OFFLINE
                            }
                            results[playerId] = PresenceInfoResult(
                                presenceInfo = PresenceInfo(
                                    playerId = playerId,
                                    status = presenceStatus
                                ),
                                error = null
                            )
                        }
                    }

                    NgpPlayerNotFoundErrorType.type.name -> {
                        // The !! assumes the not-found fragment is present whenever the type name
                        // matches; the entry gets error -6001 and no presence info.
                        val notFoundError = ngpPlayerResult.onNGPPlayerNotFoundError!!
                        Log.c(TAG, "Player ${notFoundError.playerId} not found")
                        results[notFoundError.playerId] = PresenceInfoResult(
                            presenceInfo = null,
                            error = Error(-6001)
                        )
                    }

                    NgpPlayerLookupErrorType.type.name -> {
                        // The lookup-error type follows the same pattern but gets -6002.
                        val lookUpError = ngpPlayerResult.onNGPPlayerLookupError!!
                        Log.c(TAG, "Player ${lookUpError.playerId} not found")
                        results[lookUpError.playerId] = PresenceInfoResult(
                            presenceInfo = null,
                            error = Error(-6002)
                        )
                    }

                    else -> Log.c(TAG, "Unknown type ${ngpPlayerResult.__typename} returned")
                }
            }
            return NetflixResult.withData(results)
        }
    }
}
