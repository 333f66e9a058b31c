/*
 * Fetches count entries centred on the player for one leaderboard. It passes the outer and
 * player-centric typenames and the entries to LeaderboardMapper, which chooses the status.
 */
package leaderboard

import leaderboard.model.FetchResult
import app.ngp.graphql.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.mediaclient.service.user.UserAgent

class RequestLeaderboardEntries(val leaderboardName: String, val count: Int, val userAgent: UserAgent) {
    suspend fun fetch(): FetchResult {

        val query = LeaderboardPlayerCenteredEntriesQuery(leaderboardName, count)
        val response = userAgent.graphQLRepository.executeQuery(query)

        // Failures from executeQuery or dataAssertNoErrors are not caught here and reach the
        // caller.
        val body = response.dataAssertNoErrors
        val typename = body.leaderboard?.typename
        val playerCentricTypeName = body.leaderboard?.onNGPLeaderboard?.playerCentricEntries?.__typename
        val leaderboardEntries = body.leaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries

        val result = LeaderboardMapper.resolveWithPlayerCentric(typename, playerCentricTypeName, leaderboardEntries)

        return FetchResult(result.page, result.status)

    }
}
