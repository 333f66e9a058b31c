package notifications

import android.content.Context
import platform.AchievementsPlatform

/** Keeps the game's notifications on the device. */
class NotificationsStore(val context: Context, val logger: AchievementsPlatform, val tag: String)
