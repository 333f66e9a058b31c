package leaderboard

import app.ngp.graphql.LeaderboardTopEntriesQuery
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.FetchResult

/** The top [count] entries of the current occurrence of a leaderboard. */
class CurrentRankRequest(val leaderboardName: String, val count: Int, val userAgent: UserAgent) {
    suspend fun execute(): FetchResult {
        val response = userAgent.graphQLRepository.executeQuery(LeaderboardTopEntriesQuery(leaderboardName, count))
        val board = response.dataAssertNoErrors.ngpLeaderboard
        val result = LeaderboardMapper.resolve(board?.__typename, board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries)
        return FetchResult(result.page, result.status)
    }
}
