/*
 * An agent that tracks the user's login state and keeps the cached SDK settings in step with it.
 * initialize launches one coroutine in parentContext. That coroutine creates the UserAgentImpl,
 * registers a UserStatusObserver on it, and then runs agentSetupCoroutine. The observer reports
 * login and logout as Label events, and applyEvent turns them into partial reloads of
 * currentSettings from preferences.
 */
package app.config

import android.os.Build
import account.sync.AgentBase
import account.sync.AgentManager
import app.deviceid.ClientAgent
import app.deviceid.WidevineDeviceIdProvider
import app.esn.IdentityBase
import app.graphql.types.DeviceInfo
import app.config.Label
import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.android.app.Status
import app.strings.StringDecoder
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.AppInfoUtils
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.Base64Util as EncodingUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAgentManager(
    context: PlatformClientContext,
    agents: List<String>,
    val dispatcher: CoroutineDispatcher,
    val parentContext: CoroutineContext
) : AgentBase(context, agents, parentContext), AchievementsFeatureKey {

    /**
     * Both stay null until subscribeToUserStatus has run.
     */
    var userAgent: UserAgent? = null
    var listener: UserStatusObserver? = null
    override val agentName: String = StringDecoder.decode("")
    /**
     * Both are created on first access rather than at construction.
     */
    val userStatus = lazy { createUserStatus(this) }
    internal val settingsStore = lazy { createSettings(context) }

    /**
     * Every coroutine launched on this agent, including those from UserStatusObserver, runs in
     * parentContext.
     */
    override val coroutineContext: CoroutineContext
        get() = parentContext

    /**
     * Registration finishes before agentSetupCoroutine starts, because both run in sequence in the
     * same coroutine.
     */
    override fun initialize() {
        launch {
            subscribeToUserStatus()
            agentSetupCoroutine(this@UserAgentManager)
        }
    }

    suspend fun subscribeToUserStatus() {
        // The user agent is created and the listener registered on dispatcher; the caller then
        // resumes in its own context.
        withContext(dispatcher) {
            val status = userStatus.value
            userAgent = status
            val observer = UserStatusObserver(this@UserAgentManager)
            listener = observer
            status.registerStatusListener(observer)
        }
    }

    override suspend fun awaitDispatch() = fetchUserCoroutine(this)

    /**
     * Primary and Secondary reread preferences, copy some fields into the cached settings and keep
     * the rest. Primary copies navigation, home experience and player attribution; Secondary
     * copies only the first two. Tertiary only forces the SettingsStore to be created.
     * currentSettings must already be set before Primary or Secondary runs.
     */
    fun applyEvent(e: Label) {
        when (e) {
            Label.Primary -> {
                val store = settingsStore.value
                val loaded = store.loadSettings()
                val current = store.currentSettings
                store.currentSettings = current.copy(
                    ngpPostLoginNavigation = loaded.ngpPostLoginNavigation,
                    ngpHomeExperience = loaded.ngpHomeExperience,
                    isPlayerAttributionEnabled = loaded.isPlayerAttributionEnabled
                )
            }
            Label.Secondary -> {
                val store = settingsStore.value
                val loaded = store.loadSettings()
                val current = store.currentSettings
                store.currentSettings = current.copy(
                    ngpPostLoginNavigation = loaded.ngpPostLoginNavigation,
                    ngpHomeExperience = loaded.ngpHomeExperience
                )
            }
            Label.Tertiary -> {
                settingsStore.value
            }
        }
    }

    companion object {
        const val version = 0

        /**
         * Trimming with it <= ' ' strips leading and trailing spaces and control characters. A
         * missing ClientAgent gives an absent id. Any exception, including a failed cast, is
         * logged and yields a DeviceInfo with all eight fields absent.
         */
        fun buildDeviceInfo(m: UserAgentManager): DeviceInfo {
            return try {
                DeviceInfo(
                    Optional.presentIfNotNull(AppInfoUtils.getVersionCode(m.clientContext.context).toInt()),
                    Optional.presentIfNotNull(Build.MANUFACTURER.trim { it <= ' ' }),
                    Optional.presentIfNotNull(Build.MODEL.trim { it <= ' ' }),
                    Optional.presentIfNotNull(Build.VERSION.SDK_INT),
                    Optional.presentIfNotNull(DeviceUtils.getProperty(StringDecoder.decode(""))),
                    Optional.presentIfNotNull(DeviceUtils.getProperty(StringDecoder.decode(""))),
                    Optional.presentIfNotNull(
                        (m.registry as AgentManager).getAgent(ClientAgent::class.java)
                            ?.let { EncodingUtils.encode((it as WidevineDeviceIdProvider).getWidevineId()) }
                    ),
                    Optional.presentIfNotNull(IdentityBase.buildDeviceName())
                )
            } catch (e: Exception) {
                SettingsStore.logger.logError(StringDecoder.decode(""), e)
                DeviceInfo(Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent,
                     Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent)
            }
        }

        private fun createSettings(context: PlatformClientContext): SettingsStore =
            SettingsStore(context.context)

        private fun createUserStatus(m: UserAgentManager): UserAgentImpl = UserAgentImpl(m)

        /**
         * Loads the settings if they are not yet cached and writes them back on dispatcher. Save
         * failures are only logged inside saveSettings, so the result is always
         * DeviceIdStatuses.OK.
         */
        suspend fun awaitRefresh(m: UserAgentManager): Status =
            withContext(m.dispatcher) {
                val store = m.settingsStore.value
                store.saveSettings(store.getSettings())
                DeviceIdStatuses.OK
            }
    }
}
