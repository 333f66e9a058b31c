package app.leaderboard

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.CurrentRankRequest
import leaderboard.HistoricalRankRequest
import leaderboard.PageFetcher
import leaderboard.PageFetcherAlt
import leaderboard.RankFetcherAlt
import leaderboard.RequestCurrentPlayerEntry
import leaderboard.RequestLeaderboardEntries
import leaderboard.RequestPlayerEntry
import leaderboard.UserFetcher
import leaderboard.UserFetcherAlt
import leaderboard.model.FetchResult
import leaderboard.model.FetchResult2
import leaderboard.model.SubmitResult

/**
 * The leaderboard reads of [LeaderboardClient] for the signed-in user: CURRENT reads the current
 * occurrence, any other option the previous one. Each read hands back its result with its own status.
 */
internal class LeaderboardAgent(private val userAgent: UserAgent) {
    suspend fun aroundUser(leaderboardName: String, limit: Int, option: LeaderboardOption): FetchResult =
        if (option == LeaderboardOption.CURRENT) {
            RequestLeaderboardEntries(leaderboardName, limit, userAgent).fetch()
        } else {
            RankFetcherAlt(leaderboardName, limit, userAgent).fetch()
        }

    suspend fun info(leaderboardName: String, option: LeaderboardOption): SubmitResult =
        if (option == LeaderboardOption.CURRENT) {
            UserFetcher(userAgent, leaderboardName).fetch()
        } else {
            UserFetcherAlt(userAgent, leaderboardName).fetch()
        }

    suspend fun page(leaderboardName: String, cursor: String, limit: Int, direction: FetchDirection, option: LeaderboardOption): FetchResult =
        if (option == LeaderboardOption.CURRENT) {
            PageFetcher(leaderboardName, cursor, limit, direction, userAgent).fetch()
        } else {
            PageFetcherAlt(leaderboardName, cursor, limit, direction, userAgent).fetch()
        }

    suspend fun topLeaderboard(leaderboardName: String, limit: Int, option: LeaderboardOption): FetchResult =
        if (option == LeaderboardOption.CURRENT) {
            CurrentRankRequest(leaderboardName, limit, userAgent).execute()
        } else {
            HistoricalRankRequest(leaderboardName, limit, userAgent).execute()
        }

    suspend fun entryForCurrentUser(leaderboardName: String, option: LeaderboardOption): FetchResult2 =
        if (option == LeaderboardOption.CURRENT) {
            RequestCurrentPlayerEntry(userAgent, leaderboardName).fetch()
        } else {
            RequestPlayerEntry(userAgent, leaderboardName).fetch()
        }
}

/** The leaderboard reads for this user agent's signed-in user. */
internal val UserAgent.leaderboardAgent: LeaderboardAgent
    get() = LeaderboardAgent(this)
