package messaging

import app.deeplinks.DeepLinksServiceImpl
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import platform.AchievementsPlatform

/** Deep links API handed to the game; its calls run as coroutines in this scope. */
class DeepLinksClientImpl(
    val service: DeepLinksServiceImpl,
    val logger: AchievementsPlatform,
    val tag: String,
    override val coroutineContext: CoroutineContext
) : DeepLinksApi, CoroutineScope
