package com.netflix.games.social

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import platform.AchievementsPlatform

/** Social API handed to the game; its calls run as coroutines in this scope. */
internal class SocialApiImpl(
    val service: SocialService,
    val logger: AchievementsPlatform,
    val tag: String,
    override val coroutineContext: CoroutineContext
) : SocialApi, CoroutineScope
