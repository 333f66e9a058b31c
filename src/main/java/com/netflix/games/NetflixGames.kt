package com.netflix.games

import android.content.Context
import app.stats.StatsApi
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformAgents
import games.sdk.ServiceRegistry
import games.sdk.UserAgentListener

/**
 * What a game calls. [initialize] builds the SDK's services from the game's context: the platform
 * provider makes the platform with the agents of [PlatformAgents], the registry's platform binder
 * starts them, and once the user agent is ready the access client is created. [getInstance] then
 * hands out the APIs.
 */
class NetflixGames private constructor(context: Context) {

    internal val registry: ServiceRegistry

    init {
        NetflixPlatformProvider.platformFactory = { clientContext ->
            NetflixPlatformImpl(clientContext, PlatformAgents.create(clientContext), emptyList())
        }
        registry = ServiceRegistry(context)
        registry.netflixPlatform.addListener(UserAgentListener(registry))
    }

    val achievementApi get() = registry.achievements
    val accessApi get() = registry.access
    val blobStoreApi: BlobStoreApi get() = registry.presence
    val leaderboardsApi get() = registry.leaderboards
    val notificationsApi get() = registry.notifications
    val profilesApi get() = registry.profiles
    val socialApi get() = registry.social
    val statsApi: StatsApi get() = registry.session
    val telemetryApi get() = registry.telemetry
    val crashReportingApi get() = registry.crashReporting
    val deepLinksApi get() = registry.deepLinks

    companion object {
        @Volatile
        private var instance: NetflixGames? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): NetflixGames =
            instance ?: NetflixGames(context).also { instance = it }

        @JvmStatic
        fun getInstance(): NetflixGames =
            checkNotNull(instance) { "NetflixGames.initialize(context) was not called" }
    }
}
