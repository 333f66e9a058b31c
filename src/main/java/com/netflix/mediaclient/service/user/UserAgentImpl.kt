/*
 * UserAgentImpl owns the SDK's signed-in state: it restores stored profiles and credentials,
 * starts a startup task, and runs login, SSO, profile selection and logout through workflow
 * objects. The registry setter must run before initialize, because it creates userProfileManager,
 * profileGateConfig and loginConfigRepository, which initialize and most getters read. User,
 * NGP-access and shared logouts go through performClientLogout; it and requestMslLogout both pass
 * the isLogoutBlocked gate first. requestMslLogout then calls onLogout, which clears locale,
 * profile, validator, handoff and preference state and notifies the listeners. Most queries simply
 * forward to userProfileManager.
 */
package com.netflix.mediaclient.service.user

import account.sync.AgentRegistry2 as AgentRegistry
import account.sync.AgentManager as AgentRegistryImpl
import agent.BaseAgent
import agent.SessionState
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import auth.StoredCredentials
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.BuildFlags
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.PreferenceEditor
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.MainThreadUtils as ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.config.AchievementsFeatureKey
import app.config.UserAgentManager
import handoff.HandoffAgent
import handoff.HandoffAgentImpl
import handoff.HandoffStorage
import app.diagnostics.ILogAgent as EventAgent
import app.diagnostics.EventScheduler as EventAgentImpl
import login.LogoutManager as LogoutRequest
import org.json.JSONException
import profile.ProfileValidator
import profile.ProfileValidatorImpl
import reporting.ErrorReporter
import reporting.ErrorReporting
import schema.ProfileSelectorType
import settings.ProfileGateMode
import app.config.SettingsStore as SdkSettingsRepository
import access.AccessResult
import access.AccessState
import app.profile.sync.AccountRefreshPresenter
import app.profile.sync.ProfileSwitchTask
import app.profile.sync.AccountCheckTask
import app.profile.sync.StartupListener
import app.profile.sync.BaseUserPresenter
import app.lifecycle2.DeviceIdStatuses as Statuses
import tokens.SsoTokenCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is asserted non-null, so a null context throws before BaseAgent runs. As a
 * StartupListener this object is set as the view of the startup task that initialize builds.
 */
class UserAgentImpl(clientContext: PlatformClientContext?, list: List<*>) :
    BaseAgent(clientContext!!, list), UserAgent, StartupListener {

    /**
     * The user agent that the config agent creates and hands out as its own. It starts once the
     * agents that its init reads are ready: the config agent, the request agent (its GraphQL
     * repository), the profile validator and the handoff agent.
     */
    constructor(configAgent: UserAgentManager) : this(
        configAgent.clientContext,
        listOf(UserAgentManager::class.java, app.request.VolleyRequestAgent::class.java,
            ProfileValidatorImpl::class.java, HandoffAgentImpl::class.java).map { it.name }
    )

    /**
     * Main-thread handler shared with UserProfileManager, the login and SSO workflows and
     * UserStatusNotifier, so they all post to one looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One cache kept for the agent's lifetime; every SsoLoginWorkflow built in startSsoFlow
     * receives this same instance.
     */
    val ssoTokenCache = SsoTokenCache()
    /**
     * A concurrent key set, so listeners can be added or removed from any thread while
     * notifications run; adding the same listener twice keeps one entry.
     */
    val listeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * Read-once flag: oneTimeDeleteUserData returns it and clears it.
     */
    var deleteUserDataPending: Boolean = false
    /**
     * Assigned in the registry setter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userProfileManager: UserProfileManager
    lateinit var profileGateConfig: ProfileGateConfig
    /**
     * Created at the start of initialize; the logout paths read it to clear the stored user id.
     */
    lateinit var credentialStore: UserCredentialStore
    /**
     * Set in the registry setter; getNgpLoginConfiguration and resetProfileGate dereference it
     * with !!.
     */
    var loginConfigRepository: LoginConfigRepository? = null
    val userAgentName: String = UserCredentialStore.vex("")
    /**
     * Claimed atomically by isLogoutBlocked for the first logout that gets past the other checks.
     * In this class only loginUser sets it back to false.
     */
    val logoutInProgress = AtomicBoolean(false)

    /**
     * Kept as a public Lazy so the delegate below shares it; the first access looks up the event
     * agent in the registry, and the !! throws if that agent is not registered.
     */
    val eventFlusher = lazy {
        (super.registry as AgentRegistryImpl).getAgent(EventAgent::class.java)!! as EventAgent
    }
    private val eventAgent: EventAgent by eventFlusher

    /**
     * Resolved from the registry on first use, not at construction, so the registry must already
     * be set; a missing validator throws on the !!.
     */
    private val profileValidator: ProfileValidator by lazy {
        (super.registry as AgentRegistryImpl).getAgent(ProfileValidator::class.java)!! as ProfileValidator
    }

    private val configAgent: AchievementsFeatureKey by lazy {
        (super.registry as AgentRegistryImpl).getAgent(AchievementsFeatureKey::class.java)!! as AchievementsFeatureKey
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Throws(JSONException::class)
    override fun initialize() {
        // Created before anything else, because the logout paths and the startup tasks started
        // below can read it.
        credentialStore = UserCredentialStore(context, super.registry)
        val reporting = ErrorReporting.instance
        val appContext = context
        val storeApi = (configAgent as UserAgentManager).getStoreApi()
        // Installs the error reporter on the shared ErrorReporting singleton. The cast assumes the
        // AchievementsFeatureKey agent is the UserAgentManager.
        reporting.reporter = ErrorReporter(appContext, storeApi)
        val manager = userProfileManager
        val profilesKey = UserCredentialStore.vex("")
        var credentials: StoredCredentials? = null
        // A null result means no profiles were saved; manager.profiles is then left as it was.
        val profilesJson = PreferenceUtils.getString(manager.context, profilesKey, null)
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), profilesJson)
        if (profilesJson != null) {
            manager.profiles = ProfileUtils.parseProfiles(profilesJson)
        } else {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        }
        val credentialsJson = PreferenceUtils.getString(manager.context, UserCredentialStore.vex(""), null)
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), credentialsJson)
        // Three outcomes: no stored value leaves storedCredentials untouched; an empty string sets
        // it to null; anything else is parsed into StoredCredentials, which may throw
        // JSONException out of initialize.
        if (credentialsJson != null) {
            if (Log.isDebugEnabled) {
                Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex("") + credentialsJson)
            }
            if (!StringUtils.isEmpty(credentialsJson)) {
                credentials = StoredCredentials(credentialsJson)
                if (Log.isDebugEnabled) {
                    Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex("") + credentials)
                }
            }
            manager.storedCredentials = credentials
        } else {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        }
        val lastGuid = manager.lastProfileGuid
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), lastGuid)
        // The validator is reached through the manager's sessionListener, cast to the registry
        // implementation.
        val managerRegistry = manager.sessionListener as AgentRegistryImpl
        val validatorKey = UserCredentialStore.vex("")
        // The last profile guid is written to the credential registry and activated with PIN_CHECK
        // only when the validator accepts it.
        if (!(managerRegistry.getAgent(ProfileValidator::class.java) as ProfileValidatorImpl).isValid(lastGuid)) {
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        } else {
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            manager.credentialRegistry.setProfileGuid(lastGuid)
            manager.activateProfile(lastGuid, ProfileSelectionMode.PIN_CHECK)
        }
        // Debug builds listen for headless login broadcasts
        if (DebugUtils.isDebugBuild(context)) {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            val firstFilter = IntentFilter(UserCredentialStore.vex(""))
            val secondFilter = IntentFilter(UserCredentialStore.vex(""))
            // One receiver instance handles both filters.
            val headlessAuthReceiver = HeadlessAuthReceiver(this)
            // From API 33 the registerReceiver overload with a flags argument is used; older
            // levels use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(headlessAuthReceiver, firstFilter, 2)
                context.registerReceiver(headlessAuthReceiver, secondFilter, 2)
            } else {
                context.registerReceiver(headlessAuthReceiver, firstFilter)
                context.registerReceiver(headlessAuthReceiver, secondFilter)
            }
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        }
        val registry = super.registry
        // Read again here, after the activation above, to choose the startup task.
        val profileGuid = userProfileManager.lastProfileGuid
        val noProfile = StringUtils.isEmpty(profileGuid)
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), profileGuid, !noProfile)
        // The startup workflow depends on whether a known profile was stored
        val workflow: BaseUserPresenter
        // The task is chosen like this: an empty or null guid gives AccountRefreshPresenter; a
        // guid the validator accepts gives AccountCheckTask; any other guid gives
        // ProfileSwitchTask for that guid. Each branch also records SessionState.startupType.
        if (noProfile) {
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            SessionState.startupType = UserCredentialStore.vex("")
            workflow = AccountRefreshPresenter(registry)
        } else {
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), profileGuid)
            val registryImpl = registry as AgentRegistryImpl
            if ((registryImpl.getAgent(ProfileValidator::class.java) as ProfileValidatorImpl).isValid(profileGuid)) {
                SessionState.startupType = UserCredentialStore.vex("")
                workflow = AccountCheckTask(registryImpl)
            } else {
                SessionState.startupType = UserCredentialStore.vex("")
                workflow = ProfileSwitchTask(registryImpl, profileGuid)
            }
        }
        // The view is set before start, so the task can report to this agent as soon as it runs.
        workflow.view = this
        workflow.start()
    }

    /**
     * Local teardown after a sign-out. It logs a SignedOut event, resets the event agent, clears
     * the locale, the profile manager, the validator, handoff storage and preferences, and then
     * tells the listeners.
     */
    fun onLogout(reason: UserAgent.LogoutReason) {
        val logger = Logger.INSTANCE
        // Maps the reason to a key, and the decoded name is sent with the SignedOut event.
        val reasonKey = when (reason) {
            UserAgent.LogoutReason.USER_REQUESTED -> ""
            UserAgent.LogoutReason.SESSION_EXPIRED -> ""
            UserAgent.LogoutReason.ACCOUNT_CHANGED -> ""
            UserAgent.LogoutReason.MSL_LOGOUT -> ""
            UserAgent.LogoutReason.SHARED_LOGOUT -> ""
            else -> ""
        }
        val reasonName = UserCredentialStore.vex(reasonKey)
        logger.logEvent(SignedOut(reasonName))
        val threadHandler = ThreadUtils.mainHandler
        // On the main thread the event agent is reinitialised directly; from any other thread a
        // coroutine on Dispatchers.Main runs flushLogsOnLogout instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (eventAgent as EventAgentImpl).reinit()
        } else {
            launch(Dispatchers.Main) { flushLogsOnLogout(this@UserAgentImpl) }
        }
        val localeManager = DeviceLocaleManagerProvider.get(context)
        // Locked on the locale manager, so the cached locale and its stored preference are cleared
        // together.
        synchronized(localeManager) {
            LocaleManager.currentLocale = null
            PreferenceUtils.remove(localeManager.context, UserCredentialStore.vex(""))
        }
        userProfileManager.onLogout(reason)
        (profileValidator as ProfileValidatorImpl).reset()
        // The handoff agent is optional; its stored value is cleared only when both the agent and
        // its manager exist.
        val handoffAgent = (super.registry as AgentRegistryImpl).getAgent(HandoffAgent::class.java) as HandoffAgent?
        if (handoffAgent != null) {
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            val handoffManager = (handoffAgent as HandoffAgentImpl).handoffManager
            if (handoffManager != null) {
                PreferenceUtils.putString((handoffManager.state.storage as HandoffStorage).context, UserCredentialStore.vex(""), null)
            }
        }
        // Listeners are notified last, so by then preferences, the menu and profile state are
        // already cleared.
        clearPreferences()
        GamesMenuPopupWindow.reset()
        UserStatusNotifier.notifyLoggedOut(mainHandler, listeners, reason)
    }

    /**
     * Shared path for user-requested, NGP-access and shared logouts; it is synchronized with the
     * other logout entry points.
     */
    @Synchronized
    fun performClientLogout(reason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex("") + reason)
        // For every reason except SHARED_LOGOUT, the stored user id is cleared even if the gate
        // below then blocks the logout.
        if (reason != UserAgent.LogoutReason.SHARED_LOGOUT) {
            Log.debug(UserCredentialStore.vex(""), logTag + UserCredentialStore.vex(""))
            val store = credentialStore
            val storeKey = UserCredentialStore.vex("")
            Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), store.userId, storeKey)
            store.updateUserId(null)
        }
        if (isLogoutBlocked(callback)) {
            return
        }
        // The reason is recorded on the session before the server request starts.
        SessionState.setLogoutReason(reason.reasonName())
        val userIdToken = (getMSLUserCredentialRegistry() as UserCredentialRegistry).userIdToken
        val credentialRegistry = userProfileManager.credentialRegistry
        MslLogoutCleanup(userIdToken, null, credentialRegistry)
        // LogoutRequestCallbackImpl carries the reason and the caller's callback, so work after
        // the request completes happens there, not in this method.
        val logoutRequestCallback = LogoutRequestCallbackImpl(this, reason, callback)
        LogoutRequest(getGraphQLRepository() as GraphQLRepository, logoutRequestCallback).startLogout()
    }

    /**
     * super.registry is assigned first because the lazy profileValidator used below reads it. A
     * registry without the AchievementsFeatureKey agent throws IllegalArgumentException before any
     * managers are created.
     */
    override var registry: AgentRegistry
        get() = super.registry
        set(registry) {
        super.registry = registry
        val agent = (registry as AgentRegistryImpl).getAgent(AchievementsFeatureKey::class.java)
        if (agent == null) {
            throw IllegalArgumentException(UserCredentialStore.vex("").toString())
        }
        profileGateConfig = (agent as UserAgentManager).profileGateConfig.value as ProfileGateConfig
        userProfileManager = UserProfileManager(platformContext, mainHandler, registry)
        loginConfigRepository = LoginConfigRepository(context, profileValidator)
        }

    /**
     * Returns true, and completes any callback, when logout must not go ahead. The checks run in
     * order: not ready gives NOT_READY and an ErrorOccurred event; not logged in gives OK; a
     * logout already claimed gives OK. The flag is claimed only after the first two checks pass.
     */
    @Synchronized
    fun isLogoutBlocked(callback: UserAgentCallback?): Boolean {
        if (!isReady) {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            val status = Statuses.NOT_READY
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null, ErrorType.identity,
                    ErrorDetails(status.getStatusCode().value.toString(), status.getStatusCode().name, null, null, null),
                    NetflixPlatformProvider.INSTANCE.getGamePlaySessionId()
                )
            )
            if (callback != null) {
                callback.onLogoutComplete(status, null)
            }
            return true
        }
        if (!isUserLoggedIn()) {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            val status = Statuses.OK
            if (callback != null) {
                callback.onLogoutComplete(status, null)
            }
            return true
        }
        // getAndSet claims the flag atomically, so of two concurrent logouts only the first gets
        // false here and continues.
        if (logoutInProgress.getAndSet(true)) {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            val status = Statuses.OK
            if (callback != null) {
                callback.onLogoutComplete(status, null)
            }
            return true
        }
        return false
    }

    override fun addListener(listener: UserStatusListener) {
        listeners.add(listener)
    }

    /** The config agent's name for [addListener]. */
    fun registerStatusListener(listener: UserStatusListener) = addListener(listener)

    /**
     * Removes three keys and writes false to one flag key, skipped when that key is empty, all in
     * one commit. An exception from putBoolean is logged, and the commit still runs.
     */
    fun clearPreferences() {
        val manager = userProfileManager
        val editor = PreferenceEditor(manager.context)
        editor.remove(UserCredentialStore.vex(""))
        editor.remove(UserCredentialStore.vex(""))
        editor.remove(UserCredentialStore.vex(""))
        val flagKey = UserCredentialStore.vex("")
        if (StringUtils.isEmpty(flagKey)) {
            Log.warn(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        } else {
            try {
                editor.editor.putBoolean(flagKey, false)
            } catch (e: Throwable) {
                Log.exception(UserCredentialStore.vex(""), UserCredentialStore.vex(""), e)
            }
        }
        editor.commit()
    }

    override val agentName: String
        get() = userAgentName

    override fun getGraphQLRepository(): GraphQLRepository = graphQLRepository

    /** The profile manager, which the access checks and startup tasks call the session state. */
    fun getSessionState(): UserProfileManager = userProfileManager

    /** Follows sign-outs made in other games; the startup tasks run it. */
    fun getLogoutHandler(): LogoutHandler = LogoutHandler(this)

    /**
     * Returns null when the manager holds no profiles; otherwise a new array copied from the
     * stored collection.
     */
    override fun getAllProfiles(): Array<UserProfile>? {
        val profiles: Array<UserProfile>?
        if (userProfileManager.profiles != null) {
            val storedProfiles: Collection<UserProfile> = userProfileManager.profiles!!
            profiles = storedProfiles.toTypedArray()
        } else {
            profiles = null
        }
        return profiles
    }

    /**
     * Uses the current profile's primary language when it is set and non-empty; otherwise the
     * language of the device's resolved locale.
     */
    override fun getCurrentAppLanguage(): String {
        val profile = userProfileManager.currentProfile
        val primaryLanguage: String
        if (profile != null && !StringUtils.isEmpty(profile.getPrimaryLanguage())) {
            primaryLanguage = profile.getPrimaryLanguage()!!
        } else {
            primaryLanguage = DeviceLocaleManagerProvider.get(context).resolveLocale().language
        }
        return primaryLanguage
    }

    override fun getCurrentPlayerId(): String? {
        val profile = userProfileManager.currentProfile
        return if (profile != null) profile.getUcid() else null
    }

    override fun getCurrentProfile(): UserProfile? {
        return userProfileManager.currentProfile
    }

    override fun getCurrentProfileGuid(): String? {
        val profile = userProfileManager.currentProfile
        return if (profile != null) profile.getProfileGuid() else null
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return userProfileManager.credentialRegistry
    }

    /**
     * Returns null for an empty guid or one the validator rejects (rejection is logged as an
     * error); otherwise a new ProfileCredentialRegistry on each call.
     */
    override fun getMSLUserCredentialRegistry(profileGuid: String?): MSLUserCredentialRegistry? {
        val validator = profileValidator
        val empty = StringUtils.isEmpty(profileGuid)
        var registry: ProfileCredentialRegistry? = null
        if (!empty) {
            if (!(validator as ProfileValidatorImpl).isValid(profileGuid)) {
                Log.error(UserCredentialStore.vex(""), UserCredentialStore.vex(""), profileGuid)
            } else {
                Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), profileGuid)
                registry = ProfileCredentialRegistry(profileGuid)
            }
        }
        return registry
    }

    /**
     * With cached data the callback gets it at once and is not queued; a background fetch follows
     * only when refreshPending is set, and the flag is cleared first. Without data, a disabled
     * fetch fails at once with LOGIN_CONFIG_UNAVAILABLE; otherwise the callback is queued under
     * the repository lock before the fetch.
     */
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        val repository = loginConfigRepository!!
        val data = repository.getCachedData()
        if (data != null) {
            Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            callback.onLoginConfigSuccess(data)
            if (!repository.refreshPending) {
                return
            }
            Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            repository.refreshPending = false
        } else {
            if (!repository.fetchEnabled) {
                Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
                val status = Statuses.LOGIN_CONFIG_UNAVAILABLE
                callback.onLoginConfigFail(status)
                return
            }
            synchronized(repository.lock) {
                repository.pendingCallbacks.add(callback)
            }
        }
        repository.fetch()
    }

    override fun getUserState(): UserAgent.UserState {
        val state = userProfileManager.getUserState()
        return state
    }

    /**
     * Reports a successful init. When the current profile guid is not accepted by the validator,
     * it starts a login-config fetch and enables fetching.
     */
    fun resetProfileGate() {
        val status = Statuses.OK
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex("") + status.isSucceeded())
        initCompleted(status)
        val validator = profileValidator
        val currentProfileGuid = getCurrentProfileGuid()
        if (!(validator as ProfileValidatorImpl).isValid(currentProfileGuid)) {
            val repository = loginConfigRepository!!
            repository.fetch()
            repository.fetchEnabled = true
        }
    }

    override fun isCurrentProfileActivated(): Boolean {
        return userProfileManager.profileUnlocked
    }

    override fun isProfileReadyToUse(): Boolean {
        return userProfileManager.isProfileActive
    }

    /**
     * Any state other than NOT_LOGGED_IN counts as logged in.
     */
    override fun isUserLoggedIn(): Boolean {
        return userProfileManager.getUserState() != UserAgent.UserState.NOT_LOGGED_IN
    }

    /**
     * Saves and commits a timestamp, and clears logoutInProgress so a later logout can pass
     * isLogoutBlocked.
     */
    override fun loginUser(params: LoginParams, callback: UserAgentCallback) {
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        val appContext = context
        PreferenceUtils.putLong(appContext, UserCredentialStore.vex(""), System.currentTimeMillis())
        PreferenceUtils.commit(appContext)
        logoutInProgress.set(false)
        val loginWorkflowCallback = LoginWorkflowCallbackImpl(this, callback)
        val workflow = LoginWorkflow(mainHandler, this, profileValidator)
        workflow.login(params, loginWorkflowCallback, true)
    }

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performClientLogout(UserAgent.LogoutReason.USER_REQUESTED, callback)
    }

    /**
     * An empty or null token, or no current profile, leaves everything unchanged; otherwise the
     * token is stored on the profile and the profile is saved.
     */
    override fun onGamerAccessTokenRenewed(token: String?) {
        if (!StringUtils.isEmpty(token)) {
            val profile = userProfileManager.currentProfile
            if (profile != null) {
                Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
                profile.setGamerAccessToken(token)
                userProfileManager.saveProfile(profile)
            }
        }
    }

    /**
     * Returns the flag and clears it, so a second call returns false until the flag is set again.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        val pending = deleteUserDataPending
        if (pending) {
            deleteUserDataPending = false
        }
        return pending
    }

    /**
     * Returns false without reading the logout store when shared logout is disabled; otherwise it
     * suspends until SharedLogoutCheckCallback resumes the continuation.
     */
    override suspend fun performSharedLogoutCheck(): Boolean {
        val agent = (super.registry as AgentRegistryImpl).getAgent(AchievementsFeatureKey::class.java)!!
        val sdkConfig = ((agent as UserAgentManager).settingsStore.value as SdkSettingsRepository).getSettings().androidSdkConfig
        if (sdkConfig != null && sdkConfig.isSharedLogoutDisabled == true) {
            Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            return false
        }
        return suspendCoroutine { continuation ->
            (super.registry as AgentRegistryImpl).ngpStoreApi.readLogoutStore(
                SharedLogoutCheckCallback(this, continuation)
            )
        }
    }

    fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        RefreshAccountWorkflow(this).refresh(callback, false)
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    /**
     * The user id is cleared before the gate is checked. Unlike performClientLogout, no callback
     * is passed, and onLogout runs straight after the request starts.
     */
    override fun requestMslLogout() {
        val store = credentialStore
        val storeKey = UserCredentialStore.vex("")
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""), store.userId, storeKey)
        store.updateUserId(null)
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        if (isLogoutBlocked(null)) {
            return
        }
        val reason = UserAgent.LogoutReason.MSL_LOGOUT
        SessionState.setLogoutReason(reason.reasonName())
        val userIdToken = (getMSLUserCredentialRegistry() as UserCredentialRegistry).userIdToken
        val credentialRegistry = userProfileManager.credentialRegistry
        MslLogoutCleanup(userIdToken, null, credentialRegistry)
        LogoutRequest(getGraphQLRepository() as GraphQLRepository, null).startLogout()
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
        onLogout(reason)
    }

    @Synchronized
    override fun requestNgpAccessLogout(reason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        performClientLogout(reason, callback)
    }

    /**
     * The same shared-logout switch as performSharedLogoutCheck; SHARED_LOGOUT also makes
     * performClientLogout keep the stored user id.
     */
    @Synchronized
    override fun requestSharedLogout() {
        val agent = (super.registry as AgentRegistryImpl).getAgent(AchievementsFeatureKey::class.java)!!
        val sdkConfig = ((agent as UserAgentManager).settingsStore.value as SdkSettingsRepository).getSettings().androidSdkConfig
        if (sdkConfig != null && sdkConfig.isSharedLogoutDisabled == true) {
            Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            return
        }
        performClientLogout(UserAgent.LogoutReason.SHARED_LOGOUT, null)
    }

    /**
     * A build flag picks the workflow; both get the same validator and event agent.
     */
    override fun selectProfile(profileGuid: String?, pin: String?, callback: UserAgentCallback?) {
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex("") + profileGuid)
        val validator = profileValidator
        val events = eventAgent
        (if (BuildFlags.useProfileSwitchWorkflow(context)) ProfileSwitchWorkflow(this, validator, events) else ProfileSelectionWorkflow(this, validator, events))
            .selectProfile(profileGuid, pin, callback)
    }

    /**
     * setHandleJob runs on Dispatchers.IO; a null handle throws NullPointerException on the !!.
     */
    override suspend fun setHandle(handle: String?): Any? {
        return withContext(Dispatchers.IO) { setHandleJob(handle!!) }
    }

    override fun setPreferredLanguage(language: String) {
        val profile = userProfileManager.currentProfile
        if (profile != null) {
            profile.setGamePreferredLanguage(language)
        }
    }

    /**
     * Returns true when no profile is active. With an active profile it returns true only if the
     * gate config is enabled and the selector type maps to GATE or MENU. For example, with an
     * active profile, an enabled config and any other selector type, the mode is NONE and the
     * result is false.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean {
        val profileReady = userProfileManager.isProfileActive
        var result = true
        if (profileReady) {
            val gateConfig = profileGateConfig as ProfileGateConfigImpl
            if (!gateConfig.disabled) {
                val selectorType = ((gateConfig.settingsAgent as UserAgentManager).settingsStore.value as SdkSettingsRepository)
                    .getSettings().profileSelectorType
                val mode = when (selectorType) {
                    ProfileSelectorType.MENU -> ProfileGateMode.MENU
                    ProfileSelectorType.GATE -> ProfileGateMode.GATE
                    else -> ProfileGateMode.NONE
                }
                if (mode == ProfileGateMode.GATE) {
                    return result
                }
            }
            val menuConfig = profileGateConfig as ProfileGateConfigImpl
            if (!menuConfig.disabled) {
                val selectorType = ((menuConfig.settingsAgent as UserAgentManager).settingsStore.value as SdkSettingsRepository)
                    .getSettings().profileSelectorType
                val mode = when (selectorType) {
                    ProfileSelectorType.MENU -> ProfileGateMode.MENU
                    ProfileSelectorType.GATE -> ProfileGateMode.GATE
                    else -> ProfileGateMode.NONE
                }
                if (mode == ProfileGateMode.MENU) {
                    return result
                }
            }
            result = false
        }
        return result
    }

    /**
     * Saves a timestamp, then returns SHOW_LOGIN_SCREEN at once when SSO is disabled. A successful
     * workflow notifies listeners and returns SHOW_PROFILE_GATE with the ssoTokenSignIn reason.
     */
    override suspend fun startSsoFlow(): AccessResult {
        val appContext = context
        PreferenceUtils.putLong(appContext, UserCredentialStore.vex(""), System.currentTimeMillis())
        PreferenceUtils.commit(appContext)
        val agent = (super.registry as AgentRegistryImpl).getAgent(AchievementsFeatureKey::class.java)!!
        val sdkConfig = ((agent as UserAgentManager).settingsStore.value as SdkSettingsRepository).getSettings().androidSdkConfig
        if (sdkConfig != null && sdkConfig.isSsoDisabled == true) {
            Log.info(UserCredentialStore.vex(""), UserCredentialStore.vex(""))
            return AccessResult(AccessState.SHOW_LOGIN_SCREEN, Statuses.OK, UserCredentialStore.vex(""))
        }
        val workflow = SsoLoginWorkflow(
            mainHandler, this, profileValidator,
            (super.registry as AgentRegistryImpl).ngpStoreApi, ssoTokenCache
        )
        val status = workflow.run()
        Log.debug(UserCredentialStore.vex(""), UserCredentialStore.vex("") + status)
        if (status.isSucceeded()) {
            UserStatusNotifier.notifyLoggedIn(mainHandler, listeners)
            return AccessResult(
                AccessState.SHOW_PROFILE_GATE, Statuses.OK,
                profileGateReason = ProfileGateReason.ssoTokenSignIn
            )
        }
        val result: AccessResult
        // An expired, missing or invalid SSO token is not shown as an error: it gives
        // SHOW_LOGIN_SCREEN with OK and the status name. Any other failure gives SHOW_ERROR with
        // the failing status.
        if (status.getStatusCode() != StatusCode.SSO_TOKEN_EXPIRED &&
            status.getStatusCode() != StatusCode.SSO_TOKEN_NOT_FOUND &&
            status.getStatusCode() != StatusCode.SSO_TOKEN_INVALID
        ) {
            result = AccessResult(AccessState.SHOW_ERROR, status, UserCredentialStore.vex(""))
        } else {
            result = AccessResult(AccessState.SHOW_LOGIN_SCREEN, Statuses.OK, status.getStatusCode().name)
        }
        return result
    }
}
