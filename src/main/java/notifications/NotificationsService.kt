package notifications

import android.content.Context
import com.netflix.cl.Logger
import platform.AchievementsPlatform

/** Gets the game's notifications through the platform's agents and logs what it does. */
class NotificationsService(
    val context: Context,
    val agentManager: Any,
    val clLogger: Logger,
    val logger: AchievementsPlatform,
    val tag: String,
    val serviceTag: String
)
