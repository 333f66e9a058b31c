package leaderboard

import app.ngp.graphql.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.SubmitResult
import leaderboard2.LeaderboardInfoImpl

/** The info (name and number of entries) of the previous occurrence of a leaderboard. */
class UserFetcherAlt(val userAgent: UserAgent, val leaderboardName: String) {
    suspend fun fetch(): SubmitResult {
        val response = userAgent.graphQLRepository.executeQuery(LeaderboardInfoPrevOccurrenceQuery(leaderboardName))
        val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        return infoResult(board?.__typename, board?.onNGPLeaderboard?.let { LeaderboardInfoImpl(it.name, it.totalPlayerEntries ?: 0, null, null) })
    }
}
