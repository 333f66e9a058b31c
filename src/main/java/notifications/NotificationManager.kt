package notifications

import android.content.Context
import platform.AchievementsPlatform

/** Shows the game's notifications. */
class NotificationManager(val context: Context, val logger: AchievementsPlatform, val tag: String)
