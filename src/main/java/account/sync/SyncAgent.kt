/*
 * A concrete agent that builds its stores when it is constructed. Its initialize starts the sync
 * work in the background and returns at once.
 */
package account.sync

import analytics.AnalyticsClient
import app.achievements.AchievementSync
import app.notification.NotificationAgent
import app.social.SocialAgent as SocialManager
import com.netflix.nfgsdk.internal.PlatformClientContext
import identity.autohandle.AutoHandleAgentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    AgentBase(clientContext, dependencies) {

    val settingsStore = AchievementSync(clientContext.d())
    val userStore: SocialManager = SocialManager(clientContext.d())
    val analyticsClient = AnalyticsClient()
    val cacheStore = AutoHandleAgentImpl(clientContext.d())
    /**
     * createCache runs only on the first read of lazyCache.value, not at construction.
     */
    val lazyCache = lazy { createCache(clientContext) }

    var synced = false

    override val agentName: String = HashCodeHelper.decode("")

    override fun initialize() {
        // The new scope has its own Job, so startupSync is not tied to the agent's
        // coroutineContext and keeps running if that scope is cancelled.
        CoroutineScope(Dispatchers.IO).launch { startupSync(this@SyncAgent) }
    }

    companion object {
        fun createCache(context: PlatformClientContext) =
            NotificationAgent(context.d())
    }
}
