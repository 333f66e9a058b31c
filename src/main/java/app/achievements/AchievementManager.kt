/*
 * Runs a game's achievement actions: showing the achievements panel, unlocking one achievement and
 * listing all of them, each wrapped in a start event and an end event sent to the logger. The user
 * agent, the achievement store and the network object are fetched lazily from the platform's agent
 * manager and cached in mutable fields, so later calls reuse them. If any of the three is still
 * missing, unlock and list return a NOT_READY result and skip the repositories. The companion
 * object registers broadcast receivers, but only on headless devices.
 */
package app.achievements

import achievements.data.AchievementStore
import achievements.AchievementNetwork
import account.sync.SyncAgent as AchievementSyncAgent
import account.sync.AgentManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceUtils
import com.unity3d.player.UnityPlayerActivity
import deeplink.DeepLinkHelper
import deeplink.DeepLinkLogger
import deeplink.DeepLinkSupport
import game.achievements.AchievementClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.achievements2.AchievementRepository as AchievementListRepository
import app.achievements2.AchievementRepository2
import app.achievements.AchievementResult
import app.achievements.Achievements
import platform.AchievementsPlatform
import platform.DeepLinkResult

/**
 * Acts as a state lookup, deep-link support and coroutine scope at once; the constructor's
 * coroutineContext becomes the scope context, while tag is accepted but never stored.
 */
class AchievementManager(
    private val context: Context,
    val platform: NetflixPlatform,
    achievementsPlatform: AchievementsPlatform,
    override val coroutineContext: CoroutineContext,
    tag: String,
    private val eventSink: AchievementClient
) : AchievementStateLookup, DeepLinkSupport, CoroutineScope {
    /**
     * Null until getGameFeatures finds a sync agent that exposes a repository; while it stays
     * null, every call repeats the lookup.
     */
    internal var gameFeatures: AchievementStore? = null
    /**
     * Null until getSessionStore finds the sync agent's graphQl object; it is retried on each call
     * while null.
     */
    internal var sessionStore: AchievementNetwork? = null
    /**
     * Filled lazily only by unlockAchievement and fetchAchievements, or set from outside;
     * showAchievementsPanel never fills it, so the panel reports NOT_READY until one of those has
     * run.
     */
    var userAgent: UserAgent? = null
    private val stateHolder: DeepLinkLogger

    init {
        this.stateHolder = achievementsPlatform
        Log.d(UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B"), "init ")
        // Hands the platform a listener that wraps this instance, so platform events can reach the
        // manager from construction on.
        platform.addListener(AchievementAgentListener(this))
    }

    /**
     * Passes this instance as the deep-link support to the helper, with the result placed before
     * the mapping function.
     */
    fun mapResult(manager: Function1<*, *>, cb: NetflixResult<*>): NetflixResult<*> {
        return DeepLinkHelper.handleResult(this, cb, manager)
    }

    /**
     * Same delegation as mapResult, but for a DeepLinkResult; here the state comes first and the
     * mapper second.
     */
    fun mapState(state: DeepLinkResult, manager: Function1<*, *>): DeepLinkResult {
        return DeepLinkHelper.handleResult(this, state, manager)
    }

    /**
     * Returns the same adjusted value that init uses as its log tag.
     */
    override fun getName(): String {
        return UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B")
    }

    override fun getLogger(): DeepLinkLogger {
        return this.stateHolder
    }

    /**
     * Logs a panel start with an empty id list, then an end event whose score is always 0; only
     * when a current profile exists does it ask the SDK UI to finish the panel flow.
     */
    suspend fun showAchievementsPanel() {
        Logger.logEvent(
            AchievementEventStart(
                arrayOf<String>(),
                AchievementActionType.showAchievementsPanel,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )

        val agent = this.userAgent
        val profile = agent?.currentProfile
        if (profile != null) {
            val flag = ContextFlagResolver.HOLDER.resolve(this.context)
            Logger.logEvent(
                AchievementEventEnd(
                    flag,
                    0L,
                    UnityPlayerActivity.adjustValue("213B"),
                    arrayOf<String>(),
                    AchievementActionType.showAchievementsPanel,
                    null,
                    null,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            // Each safe call can stop the chain silently; the end event has already been logged by
            // the time this line runs.
            this.userAgent?.clientContext?.getSdkUiApi()?.completeShowAchievementsPanelFlow()
        } else {
            // A null agent gives NOT_READY; an agent with no current profile gives NO_PROFILE.
            val status = if (this.userAgent == null) AchievementStatus.NOT_READY else AchievementStatus.NO_PROFILE
            val flag = ContextFlagResolver.HOLDER.resolve(this.context)
            Logger.logEvent(
                AchievementEventEnd(
                    flag,
                    0L,
                    status.name,
                    arrayOf<String>(),
                    AchievementActionType.showAchievementsPanel,
                    null,
                    null,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        }
    }

    /**
     * Logs a start event for the id, resolves its collaborators, and either fetches through the
     * repository and logs via unlockAndNotify, or logs a NOT_READY end and returns a default
     * achievement for the id.
     */
    suspend fun unlockAchievement(achievementId: String): AchievementResult {
        Logger.logEvent(
            AchievementEventStart(
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        if (this.userAgent == null) {
            // The cast to AgentManager throws if the platform returns another type; the safe cast
            // that follows only leaves userAgent null.
            val agentManager = this.platform.getAgentManager() as AgentManager
            this.userAgent = agentManager.getAgent(UserAgent::class.java) as? UserAgent
        }
        val agent = this.userAgent
        val features = this.getGameFeatures()
        val clientSink = this.getSessionStore()
        val flag = ContextFlagResolver.HOLDER.resolve(this.context)
        // All three collaborators must exist; a single missing one sends control to the NOT_READY
        // branch.
        if (agent != null && features != null && clientSink != null) {
            val achievementSink = AchievementRepository2(this.context, agent, features, clientSink)
            val result = achievementSink.fetchAchievement(achievementId, flag)
            // The result's source is passed as the status, and that status alone decides whether a
            // notification event is logged.
            this.unlockAndNotify(achievementId, agent.currentProfileGuid, features, result.source, flag)
            return result
        }
        val status = AchievementStatus.NOT_READY
        // Score 0 is reported because nothing was fetched.
        this.eventSink.logUnlockEnd(status, achievementId, 0, flag)
        return StatusAndAchievementResult(status, AchievementRepository2.defaultAchievement(achievementId))
    }

    /**
     * Mirrors unlockAchievement for the full list: it loads through the list repository, looks up
     * metadata for the loaded names, and logs the list end with the repository's own status.
     */
    suspend fun fetchAchievements(): Achievements {
        Logger.logEvent(
            AchievementEventStart(
                arrayOf<String>(),
                AchievementActionType.listAchievements,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        if (this.userAgent == null) {
            val agentManager = this.platform.getAgentManager() as AgentManager
            this.userAgent = agentManager.getAgent(UserAgent::class.java) as? UserAgent
        }
        val agent = this.userAgent
        val features = this.getGameFeatures()
        val clientSink = this.getSessionStore()
        val flag = ContextFlagResolver.HOLDER.resolve(this.context)
        if (agent != null && features != null && clientSink != null) {
            val nameResolver = AchievementListRepository(this.context, agent, features, clientSink)
            val result = nameResolver.loadAchievements(flag)
            // Stays null when the result has no achievements, and is passed to getMetadata
            // unchanged.
            val names = result.achievements?.map { it.name }
            val resultStatus = result.status
            val achievements = result.achievements
            val metadata = features.getMetadata(agent.currentProfileGuid, names)
            this.eventSink.logListEnd(resultStatus, achievements, flag, metadata)
            return result
        }
        val status = AchievementStatus.NOT_READY
        // The fallback logs an empty list and uses the overload without metadata.
        this.eventSink.logListEnd(status, emptyList(), flag)
        return StatusOnlyAchievements(status)
    }

    /**
     * Reads the repository from the same sync agent's settingsStore that getSessionStore uses.
     */
    fun getGameFeatures(): AchievementStore? {
        if (this.gameFeatures == null) {
            val agentManager = this.platform.getAgentManager() as AgentManager
            // Becomes null if the agent is missing, is not a sync agent, or has no settings store.
            this.gameFeatures = (agentManager.getAgent(AchievementSyncAgent::class.java) as? AchievementSyncAgent)?.settingsStore?.repository
        }
        return this.gameFeatures
    }

    fun getSessionStore(): AchievementNetwork? {
        if (this.sessionStore == null) {
            val agentManager = this.platform.getAgentManager() as AgentManager
            this.sessionStore = (agentManager.getAgent(AchievementSyncAgent::class.java) as? AchievementSyncAgent)?.settingsStore?.graphQl
        }
        return this.sessionStore
    }

    /**
     * Reads the first entry's progress, falling back to 0; for example, a null guid, an empty
     * result or a null progress each give 0.
     */
    suspend fun getEntryScore(achievementId: String, profileGuid: String?, achievementStore: AchievementStore): Int {
        if (profileGuid == null) {
            return 0
        }
        val list = listOf(achievementId)
        return achievementStore.getEntries(profileGuid, list).firstOrNull()?.progress ?: 0
    }

    /**
     * Logs the unlock end event with the stored progress as its score, then a show-notification
     * event only for SUCCESS with flag false; SUCCESS with flag true logs the end event alone.
     */
    suspend fun unlockAndNotify(
        achievementId: String,
        profileGuid: String?,
        achievementStore: AchievementStore,
        status: AchievementStatus,
        flag: Boolean
    ) {
        val score = getEntryScore(achievementId, profileGuid, achievementStore)
        // Metadata is requested even for a null guid, and the same object is attached to both
        // events.
        val metadata = achievementStore.getMetadata(profileGuid, listOf(achievementId))
        Logger.logEvent(
            AchievementEventEnd(
                flag,
                score.toLong(),
                status.name,
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                metadata,
                null,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        if (status == AchievementStatus.SUCCESS && !flag) {
            val source = NotificationSource.sdk
            val unlockedIds = listOf(achievementId).toTypedArray()
            Logger.logEvent(
                AchievementShowNotification(
                    source,
                    unlockedIds,
                    AchievementActionType.showAchievementNotification,
                    metadata,
                    null,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        }
    }

    companion object {
        /**
         * Does nothing on devices that aren't headless; on headless ones, one receiver instance
         * listens on both filters.
         */
        fun registerHeadlessReceivers(manager: AchievementManager) {
            if (DeviceUtils.isHeadless(manager.context)) {
                Log.i(
                    UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B"),
                    "Registering headless achievement receiver"
                )
                val achievementsFilter = IntentFilter(UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A27203C222225"))
                val achievementsNotificationFilter = IntentFilter(UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A21263F3A3E3E2029203E"))
                val receiver = AchievementBroadcastReceiver(manager)
                // 2 is Context.RECEIVER_EXPORTED, required from API 33
                val flags = if (Build.VERSION.SDK_INT >= 33) 2 else 0
                // The receiver is registered without a permission or handler, so broadcasts arrive
                // on the main thread.
                manager.context.registerReceiver(receiver, achievementsFilter, null, null, flags)
                manager.context.registerReceiver(receiver, achievementsNotificationFilter, null, null, flags)
            }
        }
    }
}
