/*
 * Turns GraphQL leaderboard results into LeaderboardEntriesResponse values by checking typename
 * strings at one or two levels. Both resolve and resolveWithPlayerCentric go through
 * resolveSafely, which checks the outer typename first and only then runs a callback that maps the
 * page, either directly or after checking the player-centric typename. An unmatched typename gives
 * an error status, not an exception, and an ApolloException raised while mapping gives
 * ERROR_INTERNAL. The single-entry requests also use toLong.
 */
package leaderboard

import leaderboard.model.LeaderboardStatus
import leaderboard.model.ResultEntry
import app.graphql.types.GridObjectType
import app.graphql.types.LeaderboardEntryNode
import app.graphql.types.LeaderboardEntryNotFoundError
import app.graphql.types.LeaderboardNotFoundErrorSchema
import app.graphql.types.LeaderboardVersionNotFoundError
import app.graphql.types.ObjectTypeRefUpsilon
import app.graphql.types.PlayerCentricEntriesResult
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import app.graphql.fragment.LeaderboardEdge
import app.graphql.fragment.LeaderboardEntries
import leaderboard2.LeaderboardEntriesResponse
import leaderboard2.LeaderboardEntryImpl
import leaderboard2.LeaderboardPageImpl

class LeaderboardMapper {
    companion object {
        /**
         * The callback runs only when the outer typename equals ObjectTypeRefUpsilon's name. A
         * not-found leaderboard, or any other value including null, returns without reading the
         * entries.
         */
        private fun resolveByTypename(typename: String?, callback: () -> LeaderboardEntriesResponse) : LeaderboardEntriesResponse {
            return when {
                typename == ObjectTypeRefUpsilon.type.name -> callback()
                typename == LeaderboardNotFoundErrorSchema.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, null)
                else -> {
                    Log.error("nf_leaderboard_utils", "Unknown typename: " + typename)
                    LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN, null)
                }
            }
        }

        private fun mapEdges(edges: List<LeaderboardEdge>?): List<ResultEntry> {
            // Drops edges whose node is not a LeaderboardEntryNode and keeps the order of the
            // rest; a null edge list gives an empty list.
            return edges?.mapNotNull {
                when (it.node.typename) {
                    LeaderboardEntryNode.type.name -> {
                        // The entry's value goes through toLong, which throws a plain Exception
                        // for a non-number, and resolveSafely does not catch that.
                        it.node.leaderboardEntry.let { node ->
                            LeaderboardEntryImpl(node.rank, node.score, toLong(node.value), node.player.playerInfo.handle, node.player.playerInfo.avatar?.avatarInfo?.url)
                        }
                    }
                    else -> null
                }
            } ?: emptyList()
        }
        private fun mapEntries(leaderboardEntries: LeaderboardEntries?) : LeaderboardEntriesResponse {
            // Status is always OK here. A null entries object still gives a page with null
            // cursors, both flags false and no entries.
            return LeaderboardEntriesResponse(
                LeaderboardStatus.OK,
                LeaderboardPageImpl(
                    startCursor = leaderboardEntries?.pageInfo?.fields?.startCursor,
                    endCursor = leaderboardEntries?.pageInfo?.fields?.endCursor,
                    hasPreviousPage = leaderboardEntries?.pageInfo?.fields?.hasPreviousPage ?: false,
                    hasNextPage = leaderboardEntries?.pageInfo?.fields?.hasNextPage ?: false,
                    leaderboardEntries = mapEdges(leaderboardEntries?.edges)
                )
            )
        }
        private fun resolveSafely(typename: String?, callback: () -> LeaderboardEntriesResponse ) : LeaderboardEntriesResponse {
            return try {
                resolveByTypename(typename, callback).also {
                    Log.debug("nf_leaderboard_utils", "result " + it)
                }
            } catch (e: ApolloException) {
                Log.error("nf_leaderboard_utils", "ApolloException " + e.localizedMessage)
                LeaderboardEntriesResponse(LeaderboardStatus.ERROR_INTERNAL, null)
            }
        }
        private fun mapTypedEntries(typeName: String?, leaderboardEntries: LeaderboardEntries?) : LeaderboardEntriesResponse {
            // Chooses by the player-centric typename. A result type maps the page, while
            // entry-not-found, grid object and version-not-found each give their own error status
            // with no page.
            return when {
                typeName == PlayerCentricEntriesResult.type.name -> mapEntries(leaderboardEntries)
                typeName == LeaderboardEntryNotFoundError.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, null)
                typeName == GridObjectType.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, null)
                typeName == LeaderboardVersionNotFoundError.type.name -> LeaderboardEntriesResponse(LeaderboardStatus.ERROR_VERSION_NOT_FOUND, null)
                else -> {
                    Log.error("nf_leaderboard_utils", "Unknown typename: " + typeName)
                    LeaderboardEntriesResponse(LeaderboardStatus.ERROR_UNKNOWN, null)
                }
            }
        }
        private fun mapDirect(leaderboardEntries: LeaderboardEntries?) : LeaderboardEntriesResponse {
            return mapEntries(leaderboardEntries)
        }

        fun toLong(vararg any: Any): Long {
            // Only the first argument counts. An empty call throws NoSuchElementException, and a
            // Double such as 3.9 truncates to 3.
            return any.first().let { it as? Number ?: throw Exception("not a number") }.toLong()
        }

        fun errorCodeOf(exception: Throwable): LeaderboardStatus {
            Log.error("nf_leaderboard_utils", "ApolloException " + exception.localizedMessage)
            // Network failures give ERROR_NETWORK; any other Throwable, not only Apollo ones,
            // gives ERROR_INTERNAL.
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        fun resolveWithPlayerCentric(typename: String?, playerCentricTypeName: String?, leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
            // Two-level check: the outer typename gates the call, then the player-centric typename
            // picks the result.
            return resolveSafely(typename) {mapTypedEntries(playerCentricTypeName, leaderboardEntries)}
        }

        fun resolve(typename: String?, leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
            // One-level check: once the outer typename matches, the entries are mapped with status
            // OK.
            return resolveSafely(typename) {mapDirect(leaderboardEntries)}
        }
    }
}
