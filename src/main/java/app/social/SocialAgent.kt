/*
 * Ties social features to an enabled flag and a bound user agent with a current profile guid;
 * currentResult reports these as error codes -9, -2 or -3, and most public methods check it first.
 * bindUserAgent must run first: it stores the user agent, wires the echo session, bridge observer,
 * NRTS collector and user listener, and fills the shared GraphQL holder. After that, the get*Flow
 * methods return database-backed relationship flows for the current profile, and the request*Sync
 * methods start the matching network operations. Registered handlers receive events through the
 * forwarder the database manager was built with.
 */
package app.social

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialAgentBase
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ClassAvailability
import com.unity3d.player.UnityPlayerActivity
import datastore.DataStore
import app.graphql.types.ClientSurface
import app.social.db.ConnectionState
import app.social.db.SocialDbManager
import app.social2.SocialPlayer as Player
import app.social.graphql.FriendListFetcher
import app.social.graphql.GraphQLSocialNetwork
import app.social.webbridge.SocialWebBridge
import app.social.webbridge.WebViewBridge
import app.social3.BlockedPlayersOperation
import app.social3.IncomingInvitesOperation
import app.social.operations.ReceivedInvitesOperation
import app.social3.SuggestedFriendsOperation
import app.graphql.types.SettingScope
import cloudsave.CloudSaveClientProvider
import profile.SocialProfileFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import social.FriendsPresenceLogger

class SocialAgent(val context: Context) :
    SocialAgentBase,
    FetchAchievementContinuation,
    DataStore {

    val store = FriendsPresenceLogger(context)
    /**
     * Handlers added by registerHandler live in this forwarder. Properties initialize in
     * declaration order, so it must stay above repository, which is constructed with it.
     */
    private val eventDispatcher = SocialEventForwarder(store, this)
    val repository = SocialDbManager(context, eventDispatcher)
    var userAgent: UserAgent? = null
    var enabled = false
    override val isSocialEnabled: Boolean get() = enabled
    var started = false
    private var networkState: WebViewBridge? = null
    private var listener: SocialUserListener? = null
    /**
     * Assigned only by a bindUserAgent call with enabled true; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialSession: EchoManager
    private val stateHolder = SocialNrtsEventHandler()
    var retryLimit = 2
    private val stateObserver = ErrorDialogState(this)
    val graphQLHolder = GraphQLSocialNetwork()
    val logTag = UnityPlayerActivity.adjustValue("011E3D1301070E09172D180C0F0904")
    /**
     * Both strings are decoded once at construction; sessionKey is what bindUserAgent passes to
     * socialSession.start.
     */
    private val sessionKey = UnityPlayerActivity.adjustValue("011E240F0715")

    /**
     * Finds one setting in the fetched list by a decoded id and returns its scope. With no GraphQL
     * repository it fails with -2 and a null message before fetching. A match with a non-null
     * scope wins even if the fetch also carried an error. Otherwise the fetch error is passed on,
     * and with no error at all, as when data is present but no id matches, the result is -1.
     */
    suspend fun fetchProfileResult(): NetflixResult<SettingScope> {
        val repo = graphQLHolder.repository
        val settingsResult = if (repo != null) {
            val fetcher = FriendListFetcher(repo)
            fetcher.fetchFriendList()
        } else {
            NetflixResult.withError(-2, null)
        }
        val settings = settingsResult.data
        if (settings != null) {
            val match = settings.firstOrNull { it?.id == UnityPlayerActivity.adjustValue("2931202431313520212B3E2E24") }
            val scope = match?.scope
            if (scope != null) {
                return NetflixResult.withData(scope)
            }
        }
        val error = settingsResult.error
        return if (error != null) {
            NetflixResult.withError(error)
        } else {
            NetflixResult.withError(-1)
        }
    }

    /**
     * Runs block with the bound user agent only when currentResult succeeds. Otherwise it returns
     * a new error with the same code and message; a disabled agent yields -9 and block is never
     * called.
     */
    suspend fun <T> runWithData(block: suspend (UserAgent) -> NetflixResult<T>): NetflixResult<T> {
        val result = currentResult()
        if (result.error != null) {
            val code = result.error?.code
            return NetflixResult.withError(code!!, result.error?.message)
        }
        return block(result.data!!)
    }

    companion object {
        const val initialFlag = 0

        /**
         * Reached only after registerHandler's currentResult check; logs under a decoded tag and
         * adds the handler to the forwarder's collection.
         */
        private fun addEventHandler(socialAgent: SocialAgent, socialEventHandler: SocialEventHandler) {
            val eventForwarder = socialAgent.eventDispatcher
            val tag = UnityPlayerActivity.adjustValue("0016321201020E041E31151B040015380D13001401041C3E0A041C0F170813")
            Log.d(tag, "registerSocialEventHandler")
            eventForwarder.handlers.add(socialEventHandler)
        }

        /**
         * The guid comes from the agent's userAgent field, not from the parameter. With no profile
         * guid the flow emits one empty list and completes, so collectors still get a value. The
         * incoming-invite, connected and suggested flows below follow the same pattern.
         */
        private fun createBlockedFlow(socialAgent: SocialAgent, userAgent: UserAgent): Flow<List<Player>> {
            val ua = socialAgent.userAgent
            val repo = socialAgent.repository
            BlockedPlayersOperation(socialAgent.context, ua, repo, socialAgent.graphQLHolder)
            val guid = ua?.currentProfileGuid
            return if (guid != null) {
                repo.observeRelationship(guid, ConnectionState.BLOCKED)
            } else {
                flowOf(emptyList<Player>())
            }
        }

        /**
         * Unlike the relationship flows, a missing profile guid gives a flow that completes
         * without emitting, so collectors receive no null player.
         */
        private fun createSearchFlow(socialAgent: SocialAgent, value: String, userAgent: UserAgent): Flow<Player?> {
            val guid = socialAgent.userAgent?.currentProfileGuid
            return if (guid != null) {
                socialAgent.repository.observePlayer(guid, value)
            } else {
                emptyFlow<Player>()
            }
        }

        /**
         * Keys on currentPlayerId rather than the profile guid, and launches nothing when it is
         * null. The summary job runs on the IO dispatcher in a new scope, and this method returns
         * at once.
         */
        fun startPlayerSync(socialAgent: SocialAgent) {
            val guid = socialAgent.userAgent?.currentPlayerId
            if (guid != null) {
                val coroutineScope = CoroutineScope(Dispatchers.IO)
                coroutineScope.launch {
                    runSocialDbSummaryJob(socialAgent, guid)
                }
            }
        }

        private fun syncBlocked(socialAgent: SocialAgent) {
            val operation = BlockedPlayersOperation(socialAgent.context, socialAgent.userAgent, socialAgent.repository, socialAgent.graphQLHolder)
            operation.refreshBlockedPlayers()
        }

        private fun removeEventHandler(socialAgent: SocialAgent, socialEventHandler: SocialEventHandler) {
            val eventForwarder = socialAgent.eventDispatcher
            eventForwarder.handlers.remove(socialEventHandler)
        }

        private fun createIncomingInvitesFlow(socialAgent: SocialAgent, userAgent: UserAgent): Flow<List<Player>> {
            val ua = socialAgent.userAgent
            val repo = socialAgent.repository
            ReceivedInvitesOperation(socialAgent.context, ua, repo, socialAgent.graphQLHolder)
            val guid = ua?.currentProfileGuid
            return if (guid != null) {
                repo.observeRelationship(guid, ConnectionState.INCOMING_INVITE)
            } else {
                flowOf(emptyList<Player>())
            }
        }

        /**
         * Backs requestConnectedSync: each call builds an IncomingInvitesOperation with a new
         * request id from CloudSaveClientProvider and calls refreshIncomingInvites.
         */
        private fun syncConnected(socialAgent: SocialAgent) {
            val operation = IncomingInvitesOperation(socialAgent.context, socialAgent.userAgent, socialAgent.repository, socialAgent.graphQLHolder, CloudSaveClientProvider.newRequestId())
            operation.refreshIncomingInvites()
        }

        private fun createConnectedFlow(socialAgent: SocialAgent, userAgent: UserAgent): Flow<List<Player>> {
            val ua = socialAgent.userAgent
            val repo = socialAgent.repository
            IncomingInvitesOperation(socialAgent.context, ua, repo, socialAgent.graphQLHolder, CloudSaveClientProvider.newRequestId())
            val guid = ua?.currentProfileGuid
            return if (guid != null) {
                repo.observeRelationship(guid, ConnectionState.CONNECTED)
            } else {
                flowOf(emptyList<Player>())
            }
        }

        /**
         * Backs requestIncomingInvitesSync through ReceivedInvitesOperation.syncIncomingInvites,
         * with a fresh operation on each call.
         */
        private fun syncIncomingInvites(socialAgent: SocialAgent) {
            val operation = ReceivedInvitesOperation(socialAgent.context, socialAgent.userAgent, socialAgent.repository, socialAgent.graphQLHolder)
            operation.syncIncomingInvites()
        }

        private fun createSuggestedFlow(socialAgent: SocialAgent, userAgent: UserAgent): Flow<List<Player>> {
            val ua = socialAgent.userAgent
            val repo = socialAgent.repository
            SuggestedFriendsOperation(socialAgent.context, ua, repo, socialAgent.graphQLHolder)
            val guid = ua?.currentProfileGuid
            return if (guid != null) {
                repo.observeRelationship(guid, ConnectionState.SUGGESTED)
            } else {
                flowOf(emptyList<Player>())
            }
        }
    }

    override fun getBlockedFlow(): Flow<List<Player>> {
        return withUserAgentFlow { ua ->
            createBlockedFlow(this, ua)
        }
    }

    override fun getSearchFlow(query: String): Flow<Player?> {
        return withUserAgentFlow { ua ->
            createSearchFlow(this, query, ua)
        }
    }

    /**
     * Checks currentResult once, when the flow is requested, not when it is collected. On any
     * error the returned flow completes without emitting. For example, before any bind, enabled is
     * false, the result is -9, and getConnectedFlow returns an empty flow rather than an empty
     * list.
     */
    fun <T> withUserAgentFlow(factory: (UserAgent) -> Flow<T>): Flow<T> {
        val agentResult = currentResult()
        return if (agentResult.error != null) {
            emptyFlow()
        } else {
            factory(agentResult.data!!)
        }
    }

    /**
     * A handler passed while currentResult fails is not stored, and no error is reported. The same
     * check in unregisterHandler leaves a handler in place if the agent is disabled by then.
     */
    override fun registerHandler(handler: SocialEventHandler) {
        if (currentResult().error == null) {
            addEventHandler(this, handler)
        }
    }

    /**
     * Starts the web-view social setup only if a class, named by a decoded string, can be loaded.
     */
    fun startWebViewSession(userAgent: UserAgent) {
        val version = SocialUtils.rfc3339Format
        // The class lookup result is cached after the first check
        val cachedAvailability = ClassAvailability.cached
        val available: Boolean
        if (cachedAvailability == null) {
            val className = UnityPlayerActivity.adjustValue("0D1F004F000413031E070843150B12131707001E08134015021606403E0815080D0E1D260B0319331B0F090000")
            var found = false
            // Any Throwable from Class.forName, linkage errors included, counts as the class being
            // absent.
            try {
                Class.forName(className)
                found = true
            } catch (e: Throwable) {
                // class is not on the classpath
            }
            ClassAvailability.cached = found
            available = found
        } else {
            available = cachedAvailability
        }
        if (!available) {
            return
        }
        val fetcher = SocialProfileFetcher(userAgent, ClientSurface.WEBVIEW_MOBILE_GAME)
        val scope = CoroutineScope(Dispatchers.IO)
        // Setup runs on the IO dispatcher with SocialExceptionHandler added to the coroutine
        // context.
        scope.launch(SocialExceptionHandler(CoroutineExceptionHandler.Key)) {
            runSocialSetupJob(fetcher, this@SocialAgent, userAgent)
        }
    }

    /**
     * Stores the user agent and flag even when enabled is false, so later currentResult calls
     * reflect this call. Each enabled call builds a new EchoManager, adds stateObserver to the
     * bridge, and launches another NRTS collector.
     */
    fun bindUserAgent(userAgent: UserAgent, enabled: Boolean) {
        this.userAgent = userAgent
        this.enabled = enabled
        val tag = UnityPlayerActivity.adjustValue("0016321201020E041E3B192C060B0F132C1F1E1C")
        if (enabled) {
            // stateHolder must be filled before the EchoManager below is constructed with it.
            stateHolder.enabled = true
            stateHolder.socialService = repository
            stateHolder.nrtsHelper = this
            socialSession = EchoManager(userAgent, stateHolder)
            val bridge = SocialWebBridge.getInstance()
            // onReady is called before the observer subscribes, so readiness that happened earlier
            // is not missed.
            if (bridge.ready) {
                stateObserver.onReady()
            }
            bridge.listeners.add(stateObserver)
            if (userAgent.isCurrentProfileActivated) {
                val graph = userAgent.graphQLRepository
                // The first repository stored in the shared holder is kept; later user agents do
                // not replace it.
                if (graphQLHolder.repository == null) {
                    graphQLHolder.repository = graph
                }
                // Session start and web-view setup happen only for an activated profile. An
                // inactive one still gets the NRTS collector and the user listener below.
                socialSession.start(sessionKey)
                Log.d(tag, UnityPlayerActivity.adjustValue("0D051F130B0F1345021C1F0B0802044704111A191B001A04035F521D1519141E41140A1107110141190405131B0B074D081A460B0952071E04154E120E0B150215190E004110001018190816"))
                startWebViewSession(userAgent)
            }
            CoroutineScope(Dispatchers.IO).launch {
                runNrtsAgentCollector(this@SocialAgent, userAgent)
            }
            // Only the first enabled bind attaches a listener. Later binds, even with another user
            // agent, keep the earlier listener built with the earlier agent. The repository is
            // also set here, so it is filled when the profile is not activated.
            if (listener == null) {
                val graph = userAgent.graphQLRepository
                if (graphQLHolder.repository == null) {
                    graphQLHolder.repository = graph
                }
                Log.d(tag, UnityPlayerActivity.adjustValue("1C150A081D15021734010238120B133411131A152E090F0F0000014E1C02060904032C1C514A") + userAgent.isUserLoggedIn)
                val localListener = SocialUserListener(this, userAgent)
                userAgent.addListener(localListener)
                listener = localListener
            } else {
                Log.d(tag, UnityPlayerActivity.adjustValue("1B0308132F06020B064E0319001A0447091B1D04080F0B1347041E1C150C051741150015070319041C040349520717030E1C0449"))
            }
        } else {
            Log.d(tag, UnityPlayerActivity.adjustValue("3D1F0E080F0D4703170F0418130B124704000B5009081D000509170A"))
        }
        Log.d(tag, UnityPlayerActivity.adjustValue("0A1F240F071547011D0015"))
    }

    override fun getIncomingInvitesFlow(): Flow<List<Player>> {
        return withUserAgentFlow { ua ->
            createIncomingInvitesFlow(this, ua)
        }
    }

    override fun unregisterHandler(handler: SocialEventHandler) {
        if (currentResult().error == null) {
            removeEventHandler(this, handler)
        }
    }

    override fun getConnectedFlow(): Flow<List<Player>> {
        return withUserAgentFlow { ua ->
            createConnectedFlow(this, ua)
        }
    }

    override fun getSuggestedFlow(): Flow<List<Player>> {
        return withUserAgentFlow { ua ->
            createSuggestedFlow(this, ua)
        }
    }

    /**
     * The checks run in this order, so the first failure sets the code: disabled gives -9, no user
     * agent -2, and an agent without currentProfileGuid -3. For example, an enabled agent bound to
     * a user agent whose profile guid is null yields -3.
     */
    fun currentResult(): NetflixResult<UserAgent> {
        return when {
            !enabled -> NetflixResult.withError(-9)
            else -> {
                val agent = userAgent
                when {
                    agent == null -> NetflixResult.withError(-2)
                    agent.currentProfileGuid == null -> NetflixResult.withError(-3)
                    else -> NetflixResult.withData(agent)
                }
            }
        }
    }

    /**
     * Each request*Sync call is skipped without notice when currentResult fails.
     */
    override fun requestBlockedSync() {
        if (currentResult().error == null) {
            syncBlocked(this)
        }
    }

    override fun requestConnectedSync() {
        if (currentResult().error == null) {
            syncConnected(this)
        }
    }

    override fun requestIncomingInvitesSync() {
        if (currentResult().error == null) {
            syncIncomingInvites(this)
        }
    }
}
