/*
 * Runs the startup sync for a SyncAgent: it looks up the user, achievements and game-session
 * agents, works out whether the social feature is enabled, then sets up the settings store,
 * analytics client, cache store and user store concurrently. After those four finish, it wires the
 * notification agent to the user agent. Any exception is logged, and the agent's status is set to
 * COMPLETE whether or not setup succeeded. The log and error strings are assigned once by the
 * companion object.
 */
package account.sync

import app.strings.StringDecoder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DensityBucket
import com.netflix.mediaclient.util.DeviceUtils
import app.backend.GameSessionAgent
import app.config.AchievementsFeatureKey
import app.config.SettingsStore
import app.config.UserAgentManager
import converter.ConverterConfig
import converter.PlayerConverter
import app.graphql.types.Namespace
import app.lifecycle2.DeviceIdStatuses
import app.notification.NotificationAgent
import app.notification.SdkUserStatusListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class StartupSyncTask(private val outer: SyncAgent) {
    /**
     * All work runs inside coroutineScope, so run returns only after every async child has
     * finished, including the notification task that is never awaited directly.
     */
    suspend fun run() {
        try {
            Log.log(logTag, startMessage)
            coroutineScope {
                // The three lookups run concurrently. If any agent is missing, its
                // IllegalArgumentException cancels the scope and is caught below, so none of the
                // later setup runs.
                val userAgentDeferred = async {
                    (outer.registry as AgentManager).getAgent(UserAgent::class.java) ?: throw IllegalArgumentException(missingAgentMessage.toString())
                }
                val achievementsAgentDeferred = async {
                    (outer.registry as AgentManager).getAgent(AchievementsFeatureKey::class.java) ?: throw IllegalArgumentException(missingAgentMessage.toString())
                }
                val gameSessionAgentDeferred = async {
                    (outer.registry as AgentManager).getAgent(GameSessionAgent::class.java) ?: throw IllegalArgumentException(missingAgentMessage.toString())
                }

                val userAgent = userAgentDeferred.await() as UserAgent
                val achievementsAgent = achievementsAgentDeferred.await() as AchievementsFeatureKey
                val gameSessionAgent = gameSessionAgentDeferred.await() as GameSessionAgent

                // synced is reset before the entitlement check so a stale true from an earlier run
                // cannot survive if the settings lookup throws.
                outer.synced = false
                val settings = (achievementsAgent as UserAgentManager).settingsStore.value as SettingsStore
                val entitlements = settings.getSettings().ngpFeatureEntitlements
                // Only an entitlement in the SOCIAL namespace whose enabled is exactly true
                // counts. A null entitlement list, or enabled set to null or false, gives false.
                val socialSynced = entitlements?.entitlements?.any { entitlement ->
                    entitlement.namespace == Namespace.SOCIAL && entitlement.enabled == true
                } ?: false
                outer.synced = socialSynced

                // The same list is reused later for the notification task. awaitAll only covers
                // the four tasks added before it.
                val tasks = mutableListOf<Deferred<*>>()
                
                // Initialize settingsStore
                tasks.add(async { outer.settingsStore.initialize(userAgent) })

                // Initialize analyticsClient
                tasks.add(async {
                    val analyticsClient = outer.analyticsClient
                    analyticsClient.userAgent = userAgent
                    val context = (userAgent as AgentBase).clientContext.getContext()
                    val clientType = DeviceUtils.getDensityDpi(context)
                    // Density 240 or below maps to LOW and anything above to HIGH. For example,
                    // 240 dpi gives LOW and 320 dpi gives HIGH.
                    val playerType = if (clientType <= 240) DensityBucket.LOW else DensityBucket.HIGH
                    Log.logFormat(graphQlLogTag, logMessage, playerType, clientType)
                    val playerConverter = ConverterConfig(playerType)
                    val clientContext = (userAgent as AgentBase).clientContext.getContext()
                    // The client context is fetched a second time for the converter, and it comes
                    // from the same user agent as the density reading.
                    val converter = PlayerConverter(playerConverter, clientContext)
                    val analyticsHolder = analyticsClient.holder
                    val graphQLRepository = userAgent.getGraphQLRepository()
                    analyticsHolder.repository = graphQLRepository
                    analyticsHolder.converter = converter
                })

                // Initialize cacheStore
                tasks.add(async { outer.cacheStore.initialize(userAgent, gameSessionAgent) })

                // Initialize userStore
                tasks.add(async { outer.userStore.bindUserAgent(userAgent, outer.synced) })

                // The notification agent is set up only after the four stores finish. If any of
                // them failed, awaitAll rethrows and notification setup is skipped.
                tasks.awaitAll()

                // Initialize NotificationAgent
                tasks.add(async {
                    val notificationAgent = outer.lazyCache.value as NotificationAgent
                    val gamesMenuButtonInfoProvider = outer.clientContext.getSdkUi().getGamesMenuButtonInfoProvider()
                    val synced = outer.synced
                    notificationAgent.userAgent = userAgent
                    notificationAgent.gamesMenuButtonInfoProvider = gamesMenuButtonInfoProvider
                    notificationAgent.initNotifications(synced)
                    // The listener is created and added to the user agent only when none is stored
                    // yet, so repeated runs do not register duplicate listeners. Later runs only
                    // log that one is already registered.
                    if (notificationAgent.userStatusListener == null) {
                        Log.log(gamesMenuLogTag, loggedInPrefix + userAgent.isUserLoggedIn())
                        val listener = SdkUserStatusListener(notificationAgent, synced)
                        userAgent.addListener(listener)
                        notificationAgent.userStatusListener = listener
                    } else {
                        Log.log(gamesMenuLogTag, alreadyRegisteredMessage)
                    }
                })
            }
        } catch (e: Exception) {
            // Failures are logged rather than rethrown, so the status update below still happens.
            Log.logException(logTag, e, failureMessage)
        }
        // COMPLETE is reported on both the success and the failure path.
        outer.onStatusChanged(DeviceIdStatuses.COMPLETE)
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var startMessage: String
        private lateinit var missingAgentMessage: String
        private lateinit var failureMessage: String

        private lateinit var graphQlLogTag: String
        private lateinit var logMessage: String

        private lateinit var loggedInPrefix: String
        private lateinit var gamesMenuLogTag: String
        private lateinit var alreadyRegisteredMessage: String

        /**
         * The strings are assigned when the companion is first initialized, before any run can
         * read them.
         */
        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            // With reinit true, the assignments run twice: once through the nested call and once
            // below.
            if (reinit) initStrings(false)
            logTag = StringDecoder.decode("")
            startMessage = StringDecoder.decode("")
            failureMessage = StringDecoder.decode("")

            graphQlLogTag = StringDecoder.decode("")
            logMessage = StringDecoder.decode("")

            loggedInPrefix = StringDecoder.decode("")
            gamesMenuLogTag = StringDecoder.decode("")
            alreadyRegisteredMessage = StringDecoder.decode("")
            missingAgentMessage = StringDecoder.decode("")
        }
    }
}
