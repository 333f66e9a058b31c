package messaging

import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import notifications.NotificationManager
import notifications.NotificationPlatformAdapter
import notifications.NotificationsService
import notifications.NotificationsStore
import platform.AchievementsPlatform

/** Notifications API handed to the game; its calls run as coroutines in this scope. */
class NotificationsApiImpl(
    val store: NotificationsStore,
    val service: NotificationsService,
    val manager: NotificationManager,
    val platformAdapter: NotificationPlatformAdapter,
    val logger: AchievementsPlatform,
    val tag: String,
    override val coroutineContext: CoroutineContext
) : NotificationsApi, CoroutineScope
