package app.api

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import leaderboard.model.EntryCallback
import leaderboard.model.FetchCallback
import leaderboard.model.InfoCallback

/** The leaderboards that a game reads: info, top entries, entries around the player, more pages, the player's entry. */
interface LeaderboardApi {
    fun fetchAroundUser(leaderboardName: String, limit: Int, leaderboardOption: LeaderboardOption, callback: FetchCallback)

    fun fetchInfo(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: InfoCallback)

    fun fetchMore(leaderboardName: String, cursor: String, limit: Int, direction: FetchDirection, leaderboardOption: LeaderboardOption, callback: FetchCallback)

    fun fetchTop(leaderboardName: String, limit: Int, leaderboardOption: LeaderboardOption, callback: FetchCallback)

    fun fetchUser(leaderboardName: String, leaderboardOption: LeaderboardOption, entryCallback: EntryCallback)
}
