package profiles

import com.netflix.games.player.profiles.ProfilesApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import platform.AchievementsPlatform

/** Profiles API handed to the game; its calls run as coroutines in this scope. */
class ProfilesApiImpl(
    val store: ProfileStore,
    val service: ProfileService,
    val logger: AchievementsPlatform,
    val tag: String,
    override val coroutineContext: CoroutineContext
) : ProfilesApi, CoroutineScope
