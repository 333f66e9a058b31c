package q0

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** The platform's user agent, which holds the player's profiles; null before the platform is up. */
fun createStore(): UserAgent? =
    NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(UserAgent::class.java) as? UserAgent
