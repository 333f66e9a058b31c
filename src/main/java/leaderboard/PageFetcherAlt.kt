package leaderboard

import app.ngp.graphql.LeaderboardMoreEntriesBackwardQuery2
import app.ngp.graphql.LeaderboardMoreEntriesQuery
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.FetchResult

/** Up to [count] entries of the previous occurrence of a leaderboard after or before [cursor]. */
class PageFetcherAlt(
    val leaderboardName: String,
    val cursor: String,
    val count: Int,
    val direction: FetchDirection,
    val userAgent: UserAgent
) {
    suspend fun fetch(): FetchResult {
        val result = if (direction == FetchDirection.FORWARD) {
            val board = userAgent.graphQLRepository.executeQuery(LeaderboardMoreEntriesQuery(leaderboardName, count, cursor)).dataAssertNoErrors.ngpLeaderboard
            LeaderboardMapper.resolve(board?.__typename, board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries)
        } else {
            val board = userAgent.graphQLRepository.executeQuery(LeaderboardMoreEntriesBackwardQuery2(leaderboardName, count, cursor)).dataAssertNoErrors.leaderboard
            LeaderboardMapper.resolve(board?.typename, board?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries)
        }
        return FetchResult(result.page, result.status)
    }
}
