package com.netflix.mediaclient.service.user

/**
 * Where a signed-in player goes next: straight on when a profile is in use, else where the SDK
 * settings in [userPrefs] send players (a discovery screen or the profile gate).
 */
class PostLoginNavigationManagerImpl(private val userAgent: UserAgent, val userPrefs: Any) : PostLoginNavigationManager {
    val hasProfile: Boolean
        get() = userAgent.currentProfile != null
}
