package profiles

import app.backend.GameSessionAgent
import app.config.AchievementsFeatureKey
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import cl.ClLogger
import platform.AchievementsPlatform

/** Holds the current player's profile for the profiles API. */
class ProfileStore(
    val platform: NetflixPlatform,
    val userAgent: UserAgent,
    val sessionAgent: GameSessionAgent,
    val configAgent: AchievementsFeatureKey,
    val clLogger: ClLogger,
    val logger: AchievementsPlatform,
    val tag: String
)
