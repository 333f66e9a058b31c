/*
 * Starts the game-session side of the agent and reacts to changes in player access. initialize
 * reads a stored user id, token and run mode from preferences, may start a Logger RunTest session,
 * stored in BuildConfig.sessionId, and builds one GameSessionTracker that the ControllerTracker,
 * SessionController and GameSessionManager all share. It then requests the gamer access check,
 * which depends on controller already being set. onPlayerAccessChanged compares the old and new
 * profile activation to end or start the managed session and can reset the tracker's timing and
 * id. Its log tags, preference keys and messages are companion fields that initStrings fills when
 * the class loads.
 */
package app.backend

import account.sync.AgentBase
import app.data2.GraphQlDataSource
import app.lifecycle2.DeviceIdStatuses
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Agent whose controller and sessionManager exist only after initialize; before that, getSessionId
 * returns null and the access callbacks do nothing.
 */
class GameSessionAgent(
    clientContext: PlatformClientContext,
    playerAgents: List<String>
) : AgentBase(clientContext, playerAgents), GameSessionAgentApi {
    /**
     * Set in initialize; requestGamerToken reads it and skips all work while it is null.
     */
    var controller: SessionController? = null
    /**
     * Set in initialize; onPlayerAccessChanged and getSessionId go through it with a safe call.
     */
    var sessionManager: GameSessionManager? = null

    override fun initialize() {
        val appContext = clientContext.context

        Log.log(logTag, msgStarting)

        // Null when no token was ever stored; a RunTest session with stored credentials needs both
        // this and storedId.
        val storedToken =
            PreferenceUtils.getString(
                appContext,
                prefKeyToken,
                null
            )

        val storedId =
            PreferenceUtils.getString(
                appContext,
                prefKeyUser,
                null
            )

        // Logs only whether the id and token are present, as booleans, not their values.
        Log.d(
            logTag,
            msgPrefixStart + BuildConfig.sessionId + sepA + (storedId != null) + sepB + (storedToken != null)
        )

        val sourceTag =
            SourceCodeReference(
                refRepo,
                refPath,
                refVersion
            )

        // When this matches expectedRunMode, a new RunTest session starts even if
        // BuildConfig.sessionId is already set.
        val mode =
            PreferenceUtils.getString(
                appContext,
                prefKeyRunMode,
                null
            )
        // sessionReady is only ever set to true here and is never cleared in this method.
        if (storedId != null && storedToken != null) {
            BuildConfig.sessionReady = true
            Log.log(logTag, msgSessionReady)
        }
        if (mode != null && mode == expectedRunMode) {
            Log.log(logTag, msgPrefixRunTest + storedId)
            // Copies the stored user id under a second preference key before the session starts.
            PreferenceUtils.putString(
                appContext, prefKeyStoredId, storedId
            )
            // The value returned by Logger.startSession becomes BuildConfig.sessionId and replaces
            // any earlier one.
            BuildConfig.sessionId = Logger.startSession(
                RunTest(
                    null,
                    RunType.development,
                    sourceTag,
                    null,
                    null,
                    storedId,
                    storedToken,
                    null
                )
            )
        } else if (BuildConfig.sessionId == null) {
            // Without both credentials no session is started, and BuildConfig.sessionId stays
            // null.
            if (storedToken != null && storedId != null) {
                BuildConfig.sessionId = Logger.startSession(
                    RunTest(
                        null,
                        RunType.development,
                        sourceTag,
                        null,
                        null,
                        storedId,
                        storedToken,
                        null
                    )
                )
                Log.log(
                    logTag,
                    msgSessionIdPrefix + BuildConfig.sessionId
                )
                Log.log(
                    logTag,
                    msgPrefixNewSession + storedId
                )
            }
        }

        // One tracker instance is shared below, so controller events, the session controller and
        // the manager all see the same session id and timing.
        val gameSessionTracker = GameSessionTracker(clientContext.context)
        // Building the ControllerTracker registers its input-device listener at once; its lambda
        // asks the tracker on each event, so a timed-out id can become null or be created fresh.
        val controllerTracker =
            ControllerTracker(
                clientContext.context,
                { sessionIdOf(gameSessionTracker) }
            )

        controller = SessionController(
            components = registry,
            clientContext = clientContext,
            accessContext = AppContextHolder(clientContext.context),
            gameSessionTracker = gameSessionTracker,
            storageProvider = AgentPreferences(clientContext.context)
        )
        sessionManager = GameSessionManager(
            registry,
            gameSessionTracker,
            controllerTracker
        )

        // These calls come after controller is assigned; requestGamerToken would otherwise do
        // nothing because controller would still be null.
        val requestCallback = DeviceIdStatuses.accessCallback
        requestGamerToken(requestCallback)
        onStatusChanged(DeviceIdStatuses.OK)
    }

    /**
     * ready holds the activation flag from before this event, and the new flag from playerAccess
     * then replaces it, so the branches below act on the change.
     */
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        sessionManager?.let { manager ->
            manager.profileActivated.let { ready ->
                manager.profileActivated = manager.playerAccess.isCurrentProfileActivated
                Log.log(
                    accessChangeLogTag,
                    msgAccessChanged,
                    ready,
                    manager.profileActivated
                )

                // Check if the profile was deactivated
                if (ready && !manager.profileActivated) {
                    Log.log(accessChangeLogTag, msgAccessLost)
                    if (manager.sessionStarted.get()) {
                        manager.endSession(reasonAccessLost)
                    }
                } else {
                    // Check if the profile is now active
                    if (!ready && manager.profileActivated) {
                        Log.log(accessChangeLogTag, msgAccessGained)
                        if (!manager.sessionStarted.get()) {
                            manager.startSession(reasonAccessGained)
                        }
                    }

                    // Reset session timing and identifier for events that require it
                    if (GameSessionManager.shouldResetSession(event)) {
                        val tracker = manager.sessionTracker
                        Log.log(resetLogTag, msgSessionReset)
                        // Zeroing startTime and accumulatedTime makes getSessionDuration return 0
                        // until timing restarts.
                        tracker.startTime = 0L
                        tracker.accumulatedTime = 0L
                        // With lastActivityTime 0 the idle time counts as 0, which is below the
                        // 5-minute timeout, so the next getSessionId call creates a new UUID or
                        // uses the forced preference value.
                        tracker.sessionState.sessionId = null
                        tracker.sessionState.lastActivityTime = 0L
                    }
                }
            }
        }
    }

    /**
     * Null before initialize; otherwise the tracker may clear the id on timeout or create a new
     * one, so two calls can return different values.
     */
    fun getSessionId(): String? {
        val manager = sessionManager
        return manager?.sessionTracker?.getSessionId()
    }

    /** The session id, under the name that the leaderboard event notifiers read. */
    fun sessionContext(): String? = getSessionId()

    /**
     * Read from the companion field that initStrings assigns when the class loads.
     */
    override val agentName: String
        get() = Companion.agentName

    override fun onNetflixUiShown() {
// Intentionally empty
    }

    override fun onNetflixUiHidden() {
// Intentionally empty
    }

    /**
     * Requests the gamer access check for the current profile when the user is logged in.
     *
     * @param accessCallback Callback notified with the result of the check.
     */
    fun requestGamerToken(accessCallback: CheckAccessCallback) {
        // The check runs only when controller exists and the user state is LOGGED_IN; otherwise
        // accessCallback is never called on this path.
        controller?.let { ctrl ->
            Log.d(accessLogTag, msgCheckingAccess)
            if (ctrl.accessManager.userAgent.userState === UserAgent.UserState.LOGGED_IN) {
                // The user id defaults to an empty string when the preference is absent, and the
                // token is null when there is no current profile; TokenCallback gets both the
                // caller's callback and the access manager.
                GraphQlDataSource(
                    ctrl.accessManager.userAgent,
                    PreferenceUtils.getString(
                        (ctrl.accessManager.preferences as AgentPreferences).context,
                        prefKeyUserId,
                        ""
                    ),
                    (ctrl.accessManager.userAgent.currentProfile?.gamerAccessToken)
                ).fetch(TokenCallback(accessCallback, ctrl.accessManager))
            } else {
                Log.d(accessLogTag, msgNoUserState)
            }
        }

    }

    /**
     * All fields are lateinit, so reading one before initStrings has assigned it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var callbackValueName: String
        private lateinit var sepA: String
        private lateinit var msgAccessLost: String
        private lateinit var prefKeyUser: String
        private lateinit var msgStarting: String
        private lateinit var contextParamName: String
        private lateinit var userIdValueName: String
        private lateinit var agentName: String
        private lateinit var reasonAccessGained: String
        private lateinit var resetLogTag: String
        private lateinit var msgSessionReady: String
        private lateinit var msgPrefixStart: String
        private lateinit var msgNoUserState: String
        private lateinit var reasonAccessLost: String
        private lateinit var msgPrefixRunTest: String
        private lateinit var msgCheckingAccess: String
        private lateinit var msgSessionIdPrefix: String
        private lateinit var prefKeyToken: String
        private lateinit var refRepo: String
        private lateinit var msgPrefixNewSession: String
        private lateinit var msgAccessGained: String
        private lateinit var refVersion: String
        private lateinit var listParamName: String
        private lateinit var prefKeyRunMode: String
        private lateinit var eventParamName: String
        private lateinit var expectedRunMode: String
        private lateinit var accessLogTag: String
        private lateinit var accessChangeLogTag: String
        private lateinit var sepB: String
        private lateinit var refPath: String
        private lateinit var prefKeyUserId: String
        private lateinit var contextValueName: String
        private lateinit var logTag: String
        private lateinit var msgSessionReset: String
        private lateinit var msgAccessChanged: String
        private lateinit var prefKeyStoredId: String
        private lateinit var trackerParamName: String

        /**
         * Runs once when the class initialises, so every field below is assigned before any
         * instance can use it.
         */
        init {
            initStrings(false)
        }

        /**
         * With reload true, the nested call runs the whole assignment pass once and then the pass
         * below runs again, so every field is assigned twice.
         */
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            // Each of the 37 companion fields has exactly one line in this pass; a field added
            // without its own line here stays unassigned.
            resetLogTag = PlayerAccessManager.decode("")
            prefKeyUser = PlayerAccessManager.decode("")
            msgAccessLost = PlayerAccessManager.decode("")
            reasonAccessLost = PlayerAccessManager.decode("")
            sepA = PlayerAccessManager.decode("")
            msgPrefixRunTest = PlayerAccessManager.decode("")
            msgCheckingAccess = PlayerAccessManager.decode("")
            sepB = PlayerAccessManager.decode("")
            refRepo = PlayerAccessManager.decode("")
            logTag = PlayerAccessManager.decode("")
            prefKeyToken = PlayerAccessManager.decode("")
            trackerParamName = PlayerAccessManager.decode("")
            userIdValueName = PlayerAccessManager.decode("")
            msgSessionReady = PlayerAccessManager.decode("")
            reasonAccessGained = PlayerAccessManager.decode("")
            msgPrefixNewSession = PlayerAccessManager.decode("")
            accessLogTag = PlayerAccessManager.decode("")
            expectedRunMode = PlayerAccessManager.decode("")
            msgAccessChanged = PlayerAccessManager.decode("")
            msgPrefixStart = PlayerAccessManager.decode("")
            contextParamName = PlayerAccessManager.decode("")
            listParamName = PlayerAccessManager.decode("")
            msgAccessGained = PlayerAccessManager.decode("")
            refPath = PlayerAccessManager.decode("")
            accessChangeLogTag = PlayerAccessManager.decode("")
            refVersion = PlayerAccessManager.decode("")
            msgNoUserState = PlayerAccessManager.decode("")
            prefKeyRunMode = PlayerAccessManager.decode("")
            msgSessionIdPrefix = PlayerAccessManager.decode("")
            callbackValueName = PlayerAccessManager.decode("")
            eventParamName = PlayerAccessManager.decode("")
            msgStarting = PlayerAccessManager.decode("")
            agentName = PlayerAccessManager.decode("")
            contextValueName = PlayerAccessManager.decode("")
            msgSessionReset = PlayerAccessManager.decode("")
            prefKeyUserId = PlayerAccessManager.decode("")
            prefKeyStoredId = PlayerAccessManager.decode("")
        }

        /**
         * Provides a wrapper function to access the current game session identifier.
         * Useful as a value provider for components requiring session context.
         * @return the current session ID as a string, or null if the session has timed out
         */
        @JvmStatic
        fun sessionIdOf(tracker: GameSessionTracker): String? = tracker.getSessionId()
    }
}
