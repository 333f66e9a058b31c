package app.achievements

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.Callback
import com.netflix.games.progression.achievements.Achievement
import game.achievements.AchievementClient
import game.achievements.AchievementEventLogger
import kotlinx.coroutines.CoroutineScope

/** Lists the achievements and hands them to the game's callback. */
internal class AchievementsLoader(private val api: AchievementsApiImpl, private val callback: Callback<Achievements>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onResult((api.service as AchievementManager).fetchAchievements())
    }
}

/** Shows the achievements panel. */
internal class AchievementsRefresher(private val api: AchievementsApiImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (api.service as AchievementManager).showAchievementsPanel()
    }
}

/** Unlocks one achievement and hands the result to the game's callback. */
internal class AchievementLoader(
    private val api: AchievementsApiImpl,
    private val achievementId: String,
    private val callback: Callback<AchievementResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onResult((api.service as AchievementManager).unlockAchievement(achievementId))
    }
}

/** Logs the end of a list call; the service's client is the event logger. */
fun AchievementClient.logListEnd(
    status: AchievementStatus,
    achievements: List<Achievement>?,
    flag: Boolean,
    metadata: AchievementMetadata? = null
) = (this as AchievementEventLogger).reportListAchievements(status, achievements, flag, metadata)

/** Logs the end of an unlock that never reached the store. */
fun AchievementClient.logUnlockEnd(status: AchievementStatus, achievementId: String, progress: Int, flag: Boolean) =
    (this as AchievementEventLogger).reportUnlocked(status.name, achievementId, progress, flag, null)
