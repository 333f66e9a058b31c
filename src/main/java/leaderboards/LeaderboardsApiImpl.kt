package leaderboards

import app.api.LeaderboardApi
import app.leaderboard.LeaderboardClient
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import platform.AchievementsPlatform

/** Leaderboards API handed to the game; each call goes to the client, which fetches the entries. */
class LeaderboardsApiImpl(
    val client: LeaderboardClient,
    val logger: AchievementsPlatform,
    val tag: String,
    override val coroutineContext: CoroutineContext
) : LeaderboardsApi, LeaderboardApi by client, CoroutineScope
