package leaderboard

import app.ngp.graphql.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.FetchResult

/** Up to [count] entries around the current player on the previous occurrence of a leaderboard. */
class RankFetcherAlt(val leaderboardName: String, val count: Int, val userAgent: UserAgent) {
    suspend fun fetch(): FetchResult {
        val board = userAgent.graphQLRepository.executeQuery(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName, count)).dataAssertNoErrors.leaderboard
        val result = LeaderboardMapper.resolveWithPlayerCentric(
            board?.typename,
            board?.onNGPLeaderboard?.playerCentricEntries?.__typename,
            board?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
        )
        return FetchResult(result.page, result.status)
    }
}
