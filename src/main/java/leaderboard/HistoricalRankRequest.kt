package leaderboard

import app.ngp.graphql.LeaderboardTopEntriesPrevOccurrenceQuery
import app.ngp.graphql.PreviousOccurrenceData
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.FetchResult

/** The top [count] entries of the previous occurrence of a leaderboard. */
class HistoricalRankRequest(val leaderboardName: String, val count: Int, val userAgent: UserAgent) {
    suspend fun execute(): FetchResult {
        val response = userAgent.graphQLRepository.executeQuery(LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName, count))
        val board = (response.dataAssertNoErrors as PreviousOccurrenceData).ngpLeaderboard_previousOccurrence
        val result = LeaderboardMapper.resolve(board?.typename, board?.leaderboard?.moreEntries)
        return FetchResult(result.page, result.status)
    }
}
