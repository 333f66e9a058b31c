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
import leaderboard.model.RankEntry
import leaderboard.model.ResultEntry
import leaderboard.model.SubmitPayload

/**
 * The leaderboard reads of [LeaderboardClient] for the signed-in user: CURRENT reads the current
 * occurrence, any other option the previous one.
 */
internal class LeaderboardAgent(private val userAgent: UserAgent) {
    suspend fun aroundUser(leaderboardName: String, limit: Int, option: LeaderboardOption): RankEntry? =
        if (option == LeaderboardOption.CURRENT) {
            RequestLeaderboardEntries(leaderboardName, limit, userAgent).fetch().page
        } else {
            RankFetcherAlt(leaderboardName, limit, userAgent).fetch().page
        }

    suspend fun info(leaderboardName: String, option: LeaderboardOption): SubmitPayload? =
        if (option == LeaderboardOption.CURRENT) {
            UserFetcher(userAgent, leaderboardName).fetch().info
        } else {
            UserFetcherAlt(userAgent, leaderboardName).fetch().info
        }

    suspend fun page(leaderboardName: String, cursor: String, limit: Int, direction: FetchDirection, option: LeaderboardOption): RankEntry? =
        if (option == LeaderboardOption.CURRENT) {
            PageFetcher(leaderboardName, cursor, limit, direction, userAgent).fetch().page
        } else {
            PageFetcherAlt(leaderboardName, cursor, limit, direction, userAgent).fetch().page
        }

    suspend fun topLeaderboard(leaderboardName: String, limit: Int, option: LeaderboardOption): RankEntry? =
        if (option == LeaderboardOption.CURRENT) {
            CurrentRankRequest(leaderboardName, limit, userAgent).execute().page
        } else {
            HistoricalRankRequest(leaderboardName, limit, userAgent).execute().page
        }

    suspend fun entryForCurrentUser(leaderboardName: String, option: LeaderboardOption): ResultEntry? =
        if (option == LeaderboardOption.CURRENT) {
            RequestCurrentPlayerEntry(userAgent, leaderboardName).fetch().entry
        } else {
            RequestPlayerEntry(userAgent, leaderboardName).fetch().entry
        }
}

/** The leaderboard reads for this user agent's signed-in user. */
internal val UserAgent.leaderboardAgent: LeaderboardAgent
    get() = LeaderboardAgent(this)
