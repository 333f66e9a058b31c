/*
 * Fetches the current player's entry on one leaderboard and reduces the GraphQL reply to a
 * FetchResult2 holding an optional entry and a status. The query runs first, then the outer
 * typename is checked, then the typename of currentPlayerEntry. Only a LeaderboardEntryNode with a
 * non-null entry gives OK.
 */
package leaderboard

import leaderboard.model.FetchResult2
import leaderboard.model.LeaderboardStatus
import app.graphql.types.LeaderboardEntryNode
import app.graphql.types.LeaderboardEntryNotFoundError
import app.graphql.types.LeaderboardNotFoundErrorSchema
import app.graphql.types.ObjectTypeRefUpsilon
import app.ngp.graphql.LeaderboardCurrentPlayerEntryQuery
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardEntryImpl

class RequestCurrentPlayerEntry(val userAgent: UserAgent, val leaderboardName: String) {
    suspend fun fetch(): FetchResult2 {
        var typeName: String? = null
        val query = LeaderboardCurrentPlayerEntryQuery(leaderboardName)
        // executeQuery, dataAssertNoErrors and the cast are outside the try, so any exception they
        // throw reaches the caller and does not become ERROR_INTERNAL.
        val response = userAgent.graphQLRepository.executeQuery(query)
        val data = (response.dataAssertNoErrors as LeaderboardCurrentPlayerEntryQuery.Data).ngpLeaderboard
        return try {
            // A null ngpLeaderboard leaves typeName null, and that falls to the unknown branch.
            data?.typename.let {typeName = it}
            when {
                typeName == ObjectTypeRefUpsilon.type.name -> {
                    val part = data?.leaderboard?.currentPlayerEntry
                    // A null currentPlayerEntry also lands in the else branch, which logs a null
                    // typename.
                    when (part?.typename) {
                        LeaderboardEntryNode.type.name -> {
                            val entry = part?.leaderboardEntry
                            if (entry != null) {
                                // LeaderboardMapper.toLong converts the value and throws a plain
                                // Exception for a non-number, which escapes this catch.
                                FetchResult2(
                                    LeaderboardEntryImpl(entry.rank, entry.score, LeaderboardMapper.toLong(entry.value), entry.player.playerInfo.handle, entry.player.playerInfo.avatar?.avatarInfo?.url),
                                    LeaderboardStatus.OK
                                )
                            } else {
                                // The node has the entry typename but holds no entry, and this is
                                // reported as ERROR_UNKNOWN.
                                FetchResult2(null, LeaderboardStatus.ERROR_UNKNOWN)
                            }
                        }
                        LeaderboardEntryNotFoundError.type.name -> FetchResult2(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                        else -> {
                            Log.error("nf_leaderboard_RequestCurrentPlayerEntry", "Unknown typename: " + part?.typename)
                            FetchResult2(null, LeaderboardStatus.ERROR_UNKNOWN)
                        }
                    }
                }
                typeName == LeaderboardNotFoundErrorSchema.type.name -> FetchResult2(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                else -> {
                    Log.error("nf_leaderboard_RequestCurrentPlayerEntry", "Unknown typename: " + typeName)
                    FetchResult2(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            Log.error("nf_leaderboard_RequestCurrentPlayerEntry", "ApolloException " + e.localizedMessage)
            FetchResult2(null, LeaderboardStatus.ERROR_INTERNAL)
        }

    }
}
