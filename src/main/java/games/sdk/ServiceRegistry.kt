/*
 * Builds shared dependencies eagerly at construction and creates each SDK API lazily on the first
 * read of its property, through a companion factory that takes the registry and pulls what it
 * needs from it. Property initializers and the init block run in declaration order, so the
 * platform exists before PlatformBinder receives it, and every factory runs only after
 * construction has finished. Most factories take the platform's agent manager, cast it to
 * AgentRegistry2, require each agent to be non-null and cast it to its type, so a missing or
 * mistyped agent throws on the first access of that API. Most clients receive Dispatchers.IO.
 */
package games.sdk

import access.AccessClientImpl
import access.AccessServiceImpl
import account.sync.AgentRegistry2
import account.sync.SyncAgent
import android.content.Context
import app.achievements.AchievementManager
import app.achievements.AchievementsApiImpl
import app.backend.GameSessionAgent
import app.cloudsave.CloudSaveBlobStore
import app.cloudsave.CloudSaveSession
import app.cloudsaverequests.CloudSaveEventLogger
import app.codec.StringDecoder
import app.config.AchievementsFeatureKey
import app.config.UserAgentManager
import app.deeplinks.DeepLinksServiceImpl
import app.leaderboard.LeaderboardClient
import app.stats.StatsApiImpl
import app.stats.StatsManager
import binding.AccessDefaults
import binding.AccessPlatformBinding
import binding.PlatformBinder
import cl.ClLogger
import com.netflix.cl.Logger
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.SocialServiceImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.PostLoginNavigationManagerImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import platform.AchievementsPlatform
import core.ServiceConstants
import crashreporting.CrashReportingApiImpl
import crashreporting.CrashReportingService
import reporting.ErrorReporterHolder
import game.achievements.AchievementEventLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import leaderboards.LeaderboardsApiImpl
import messaging.DeepLinksClientImpl
import messaging.NotificationsApiImpl
import notifications.NotificationManager
import notifications.NotificationPlatformAdapter
import notifications.NotificationsService
import notifications.NotificationsStore
import profiles.ProfileService
import profiles.ProfileStore
import profiles.ProfilesApiImpl
import social.FriendsPresenceLogger
import stats.StatsReporter
import telemetry.TelemetryApiImpl
import telemetry.TelemetryConfig
import telemetry.TelemetryService

/**
 * Minimal service locator / wiring layer for the SDK.
 *
 * Each API client is created lazily on first use from the shared dependencies held here.
 */
internal class ServiceRegistry(context: Context) {

    /**
     * Uses the application context, so the registry keeps no reference to an Activity or other
     * short-lived context passed in.
     */
    val appContext = context.applicationContext
    /**
     * Obtained through getInstance from the application context; this one object goes to the
     * platform provider, the binder and several services.
     */
    val gameAppContext: GameAppContext = GameAppContext.getInstance(appContext)
    val logger = AchievementsPlatform()
    val clLogger = ClLogger()
    /**
     * Every agent the factories below resolve comes from this platform's agent manager.
     */
    val netflixPlatform = NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext)
    init {
        // Runs only after netflixPlatform is assigned, because init blocks run in textual order
        // with the property initializers above; the constructed instance is not kept.
        PlatformBinder(gameAppContext, netflixPlatform)
    }

    private val initialized = AtomicBoolean(false)

    /**
     * The default lazy is synchronized, so concurrent first reads create one instance; if the
     * factory throws, for example on a missing agent, nothing is cached and the next read tries
     * again.
     */
    val achievements: AchievementsApi by lazy { createAchievementsApi(this) }
    /**
     * Yields a CloudSaveBlobStore, built in createPresenceApi from the game session agent.
     */
    val presence: CloudSaveBlobStore by lazy { createPresenceApi(this) }
     val access: AccessApi by lazy { createAccessApi(this) }
     val leaderboards: LeaderboardsApi by lazy { createLeaderboardsApi(this) }
     val notifications: NotificationsApi by lazy { createNotificationsApi(this) }
     val profiles: ProfilesApi by lazy { createProfilesApi(this) }
     val social: SocialApi by lazy { createSocialApi(this) }
     /**
      * Typed as the concrete StatsApiImpl rather than an interface.
      */
     val session: StatsApiImpl by lazy { createSessionApi(this) }
     val telemetry: TelemetryApi by lazy { createTelemetryApi(this) }
     val crashReporting: CrashReportingApi by lazy { createCrashReportingApi(this) }
    val deepLinks: DeepLinksApi by lazy { createDeepLinksApi(this) }

    companion object {

        private fun createAccessApi(registry: ServiceRegistry): AccessApi{
            // requireNotNull throws IllegalArgumentException when the agent is absent, and the
            // following as-cast throws ClassCastException if the agent has another type.
            val userAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(UserAgent::class.java)
            ) as UserAgent
            val configAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(AchievementsFeatureKey::class.java)
            ) as AchievementsFeatureKey
            val netflixPlatform = registry.netflixPlatform
            val gameAppContext = registry.gameAppContext
            // The agent found under AchievementsFeatureKey must also be a UserAgentManager, or
            // this cast throws ClassCastException when access is first read.
            val postLoginNavigationManager = PostLoginNavigationManagerImpl(configAgent as UserAgentManager)
            val logger = registry.logger
            val dispatcher = Dispatchers.IO
            // AccessPlatformBinding gets the same GameAppContext and platform that the registry
            // holds, together with a fresh AccessDefaults.
            val access = AccessServiceImpl(
                netflixPlatform,
                gameAppContext,
                userAgent,
                postLoginNavigationManager,
                registry.clLogger,
                dispatcher,
                AccessDefaults(),
               AccessPlatformBinding(
                    gameAppContext,
                    netflixPlatform,
                )
            )
            // Wraps the service with the shared AchievementsPlatform logger and a fixed tag
            // string, on the same IO dispatcher as the service.
            return AccessClientImpl(
                access,
                logger,
                "AccessClientImpl",
                dispatcher
            )
        }

        /**
         * Needs no agents. The manager gets the application context, the platform, a new
         * AchievementEventLogger and its own tag, and the API wrapper reuses the shared logger.
         */
        private fun createAchievementsApi(registry: ServiceRegistry): AchievementsApi{
            val appContext = registry.appContext
            val netflixPlatform = registry.netflixPlatform
            val logger = registry.logger
            val gameApiLogger = AchievementEventLogger()
            val achievementServiceImpl = AchievementManager(
                appContext,
                netflixPlatform,
                logger,
                Dispatchers.IO,
                "nf_achievementServiceImpl",
                gameApiLogger
            )
            return AchievementsApiImpl(
                achievementServiceImpl,
                logger,
                Dispatchers.IO
            )
        }

        /**
         * Layers three objects: the event logger wraps the session agent, the session adds
         * GameAppContext and the platform, and the blob store wraps the session.
         */
        private fun createPresenceApi(registry: ServiceRegistry): CloudSaveBlobStore{
            val sessionAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(GameSessionAgent::class.java)
            ) as GameSessionAgent
            val gameAppContext = registry.gameAppContext
            return CloudSaveBlobStore(
                CloudSaveSession(
                    CloudSaveEventLogger(
                        sessionAgent
                    ),
                    gameAppContext,
                    registry.netflixPlatform
                )
            )
        }

        private fun createLeaderboardsApi(registry: ServiceRegistry): LeaderboardsApi {
            val sessionAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(GameSessionAgent::class.java)
            ) as GameSessionAgent
            // The session agent reaches the leaderboard client only through a StringDecoder built
            // around it.
            val leaderboardClient = LeaderboardClient(
                StringDecoder(sessionAgent),
                registry.netflixPlatform
            )
            val logger = registry.logger
            return LeaderboardsApiImpl(
                leaderboardClient,
                logger,
                "LeaderboardsClientImpl",
                Dispatchers.IO
            )

        }

        /**
         * Builds the store, service, manager and platform adapter separately and hands all four to
         * NotificationsApiImpl. Unlike most factories, it resolves no agents here and passes the
         * uncast agent manager to the service.
         */
        private fun createNotificationsApi(registry: ServiceRegistry): NotificationsApi {
            val appContext = registry.appContext
            val logger = registry.logger
            val notificationsClientStore = NotificationsStore(
                appContext,
                logger,
                "NotificationsStoreImpl"
            )
            val netflixPlatform = registry.netflixPlatform
            // Receives the Logger object from com.netflix.cl alongside the shared
            // AchievementsPlatform logger, plus its own tag and ServiceConstants.TAG.
            val notificationsServiceImpl = NotificationsService(
                appContext,
                netflixPlatform.getAgentManager(),
                Logger,
                logger,
                "NotificationsServiceImpl",
                ServiceConstants.TAG
            )
            val notificationManager = NotificationManager(
                appContext,
                logger,
                "NotificationManagerImpl"
            )
            val notificationPlatformAdapter  = NotificationPlatformAdapter(
                netflixPlatform
            )
            return NotificationsApiImpl(
                notificationsClientStore,
                notificationsServiceImpl,
                notificationManager,
                notificationPlatformAdapter,
                logger,
                "NotificationsClientImpl",
                Dispatchers.IO
            )
        }

        /**
         * Reads the agent manager once and resolves three agents from it. The store receives the
         * config agent and the service does not, and both share the ClLogger and the
         * AchievementsPlatform logger.
         */
        private fun createProfilesApi(registry: ServiceRegistry): ProfilesApi{
            val agentManager = registry.netflixPlatform.getAgentManager() as AgentRegistry2
            val userAgent = requireNotNull(
                agentManager.getAgent(UserAgent::class.java)
            ) as UserAgent
            val sessionAgent = requireNotNull(
                agentManager.getAgent(GameSessionAgent::class.java)
            ) as GameSessionAgent
            val configAgent = requireNotNull(
                agentManager.getAgent(AchievementsFeatureKey::class.java)
            ) as AchievementsFeatureKey
            val logger = registry.logger
            val clLogger = registry.clLogger
            val netflixPlatform = registry.netflixPlatform
            val profileStoreImpl = ProfileStore(
                netflixPlatform,
                userAgent,
                sessionAgent,
                configAgent,
                clLogger,
                logger,
                "ProfileStoreImpl"
            )
            val clientServiceImpl = ProfileService(
                netflixPlatform,
                userAgent,
                sessionAgent,
                clLogger,
                logger,
                "ProfileServiceImpl"
            )
            return ProfilesApiImpl(
                profileStoreImpl,
                clientServiceImpl,
                logger,
                "ProfilesClientImpl",
                Dispatchers.IO
            )
        }

        private fun createSocialApi(registry: ServiceRegistry): SocialApi{
            val userAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(UserAgent::class.java)
            ) as UserAgent
            // The user store comes from the SyncAgent, so both UserAgent and SyncAgent must be
            // registered before social is first read.
            val userStore = (requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(SyncAgent::class.java)
            ) as SyncAgent).userStore
            val logger = registry.logger
            // Uses gameAppContext.applicationContext rather than registry.appContext, both for the
            // service and for the FriendsPresenceLogger.
            val socialServiceImpl = SocialServiceImpl(
                registry.gameAppContext.applicationContext,
                userAgent,
                userStore,
                logger,
                "nf_socialServiceImpl",
                FriendsPresenceLogger(
                    registry.gameAppContext.applicationContext
                )
            )
            return SocialApiImpl(
                socialServiceImpl,
                logger,
                "nf_socialApiImpl",
                Dispatchers.IO
            )
        }

        private fun createSessionApi(registry: ServiceRegistry): StatsApiImpl{
            val sessionAgent: GameSessionAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(GameSessionAgent::class.java)
            ) as GameSessionAgent
            val appContext = registry.appContext
            val netflixPlatform: NetflixPlatform = registry.netflixPlatform
            // The reporter wraps the session agent, the manager adds the application context and
            // the platform, and StatsApiImpl wraps the manager.
            return StatsApiImpl(
                StatsManager(
                    StatsReporter(sessionAgent), appContext, netflixPlatform
                )
            )
        }

        private fun createTelemetryApi(registry: ServiceRegistry): TelemetryApi{
            val agentManager = registry.netflixPlatform.getAgentManager() as AgentRegistry2
            val sessionAgent = requireNotNull(
                agentManager.getAgent(GameSessionAgent::class.java)
            ) as GameSessionAgent
            val configAgent = requireNotNull(
                agentManager.getAgent(AchievementsFeatureKey::class.java)
            ) as AchievementsFeatureKey
            val logger = registry.logger
            val clLogger = registry.clLogger
            val gameAppContext = registry.gameAppContext
            // The service gets both loggers, the session agent and GameAppContext; the config
            // agent goes only into TelemetryConfig.
            val telemetryServiceImpl = TelemetryService(
                logger,
                clLogger,
                sessionAgent,
                gameAppContext
            )
            return TelemetryApiImpl(
                telemetryServiceImpl,
                TelemetryConfig(
                    configAgent
                ),
            )
        }

        private fun createCrashReportingApi(registry: ServiceRegistry): CrashReportingApi{
            val sessionAgent = requireNotNull(
                (registry.netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(GameSessionAgent::class.java)
            ) as GameSessionAgent
            val clLogger = registry.clLogger
            // Takes its context from the session agent's appContext rather than from the registry,
            // and the error reporter from ErrorReporterHolder.getInstance().
            val crashReportingServiceImpl = CrashReportingService(
                sessionAgent.appContext,
                ErrorReporterHolder.getInstance(),
                clLogger,
            )
            return CrashReportingApiImpl(
                crashReportingServiceImpl,
            )
        }

        /**
         * Resolves no agents. The service takes the com.netflix.cl Logger object plus the shared
         * logger, and the client reuses that logger with Dispatchers.IO.
         */
        private fun createDeepLinksApi(registry: ServiceRegistry): DeepLinksApi{
            val logger = registry.logger
            val deepLinksService = DeepLinksServiceImpl(
                Logger,
                logger,
                "DeepLinksServiceImpl"
            )
            val dispatchers = Dispatchers.IO
            return DeepLinksClientImpl(
                deepLinksService,
                logger,
                "DeepLinksClientImpl",
                dispatchers
            )
        }
    }
}
