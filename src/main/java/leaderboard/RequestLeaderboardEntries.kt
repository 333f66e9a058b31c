package leaderboard

import leaderboard.model.FetchResult
import app.ngp.graphql.LeaderboardPlayerCenteredEntriesQuery2
import com.netflix.mediaclient.service.user.UserAgent

class RequestLeaderboardEntries(val leaderboardName: String, val count: Int, val userAgent: UserAgent) {
    suspend fun fetch(): FetchResult {

        // count is passed to the query unchanged and is not range-checked here.
        val query = LeaderboardPlayerCenteredEntriesQuery2(leaderboardName, count)
        val response = userAgent.graphQLRepository.executeQuery(query)

        // Exceptions from the query or this assertion propagate. A null ngpLeaderboard leaves all
        // three values null, which resolves to ERROR_UNKNOWN.
        val body = response.dataAssertNoErrors()
        val typename = body.ngpLeaderboard?.typename
        val playerCentricTypeName = body.ngpLeaderboard?.leaderboard?.playerCentricEntries?.typename
        val leaderboardEntries = body.ngpLeaderboard?.leaderboard?.playerCentricEntries?.leaderboardEntries

        val result = LeaderboardMapper.resolveWithPlayerCentric(typename, playerCentricTypeName, leaderboardEntries)

        return FetchResult(result.page, result.status)

    }
}
