/*
 * Exposes the achievements API by launching one coroutine per call in the scope built from the
 * injected coroutineContext. The work itself is done by AchievementsLoader, AchievementsRefresher
 * and AchievementLoader blocks, each of which receives this instance. Results reach callers
 * through the supplied callbacks, not through return values.
 */
package app.achievements

import com.netflix.games.Callback
import com.netflix.games.progression.achievements.AchievementsApi
import com.unity3d.player.UnityPlayerActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.AchievementsPlatform
import tracing.TraceLogger
import tracing.Traceable

/**
 * Public achievements API; each call is run as a coroutine in this scope.
 */
class AchievementsApiImpl(
    service: AchievementManager,
    platform: AchievementsPlatform,
    override val coroutineContext: CoroutineContext
) : AchievementsApi, CoroutineScope {

    /**
     * The constructor arguments are kept under their interface types, and platform is cast back to
     * AchievementsPlatform when logging.
     */
    val service: AchievementService = service
    val platform: Traceable = platform

    override fun getAchievements(callback: Callback<Achievements>) {
        launch(block = AchievementsLoader(this, callback))
    }

    override fun showAchievementsPanel() {
        TraceLogger.log(
            platform as AchievementsPlatform,
            UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A220B0C170004240C1E0D"),
            "showAchievementTray()"
        )
        // Only this launch overrides the dispatcher, running the refresher on Dispatchers.Main;
        // the other calls use whatever dispatcher coroutineContext carries.
        launch(Dispatchers.Main, block = AchievementsRefresher(this))
    }

    override fun unlockAchievement(achievementId: String, callback: Callback<AchievementResult>) {
        launch(block = AchievementLoader(this, achievementId, callback))
    }
}
