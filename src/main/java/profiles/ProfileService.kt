package profiles

import app.backend.GameSessionAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import cl.ClLogger
import platform.AchievementsPlatform

/** Answers the profiles API from the user and the game session. */
class ProfileService(
    val platform: NetflixPlatform,
    val userAgent: UserAgent,
    val sessionAgent: GameSessionAgent,
    val clLogger: ClLogger,
    val logger: AchievementsPlatform,
    val tag: String
)
