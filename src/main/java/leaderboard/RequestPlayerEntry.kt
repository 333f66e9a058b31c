/*
 * Fetches the current player's entry from the previous occurrence of a leaderboard and reduces it
 * to a FetchResult2. It checks the outer typename first, then the typename of
 * onNGPLeaderboard.currentPlayerEntry. Only a LeaderboardEntryNode that holds an entry gives OK.
 */
package leaderboard

import leaderboard.model.FetchResult2
import leaderboard.model.LeaderboardStatus
import app.graphql.types.LeaderboardEntryNode
import app.graphql.types.LeaderboardEntryNotFoundError
import app.graphql.types.LeaderboardNotFoundErrorSchema
import app.graphql.types.ObjectTypeRefUpsilon
import app.ngp.graphql.LeaderboardCurrentPlayerEntryPrevOccurrence
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardEntryImpl

class RequestPlayerEntry(val userAgent: UserAgent, val leaderboardName: String) {
    suspend fun fetch(): FetchResult2 {
        var typeName: String? = null
        val query = LeaderboardCurrentPlayerEntryPrevOccurrence(leaderboardName)
        // Exceptions from the query or from dataAssertNoErrors happen before the try and do not
        // become ERROR_INTERNAL.
        val response = userAgent.graphQLRepository.executeQuery(query)
        val data = response.dataAssertNoErrors.ngpLeaderboardPreviousOccurrence
        return try {
            // When ngpLeaderboardPreviousOccurrence is null, typeName stays null and the result is
            // ERROR_UNKNOWN.
            data?.typename.let {typeName = it}
            when {
                typeName == ObjectTypeRefUpsilon.type.name -> {
                    val part = data?.onNGPLeaderboard?.currentPlayerEntry
                    // Entry-not-found maps to ERROR_ENTRY_NOT_FOUND; a null or unexpected typename
                    // is logged and gives ERROR_UNKNOWN.
                    when (part?.typename) {
                        LeaderboardEntryNode.type.name -> {
                            val entry = part?.leaderboardEntry
                            if (entry != null) {
                                // Rank, score and handle pass through unchanged. The value becomes
                                // a Long, and a missing avatar gives a null URL.
                                FetchResult2(
                                    LeaderboardEntryImpl(entry.rank, entry.score, LeaderboardMapper.toLong(entry.value), entry.player.playerInfo.handle, entry.player.playerInfo.avatar?.avatarInfo?.url),
                                    LeaderboardStatus.OK
                                )
                            } else {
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
