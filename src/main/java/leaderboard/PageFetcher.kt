package leaderboard

import app.ngp.graphql.LeaderboardMoreEntriesBackwardQuery
import app.ngp.graphql.LeaderboardMoreEntriesForwardQuery
import app.ngp.graphql.NgpLeaderboardData
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.FetchResult

/** Up to [count] entries of the current occurrence of a leaderboard after or before [cursor]. */
class PageFetcher(
    val leaderboardName: String,
    val cursor: String,
    val count: Int,
    val direction: FetchDirection,
    val userAgent: UserAgent
) {
    suspend fun fetch(): FetchResult {
        val data = if (direction == FetchDirection.FORWARD) {
            userAgent.graphQLRepository.executeQuery(LeaderboardMoreEntriesForwardQuery(leaderboardName, count, cursor)).dataAssertNoErrors
        } else {
            userAgent.graphQLRepository.executeQuery(LeaderboardMoreEntriesBackwardQuery(leaderboardName, count, cursor)).dataAssertNoErrors as NgpLeaderboardData
        }
        val board = data.ngpLeaderboard
        val result = LeaderboardMapper.resolve(board?.__typename, board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries)
        return FetchResult(result.page, result.status)
    }
}
