package access

import account.sync.AgentRegistry2
import app.backend.GameSessionAgent
import app.lifecycle2.DeviceIdStatuses
import binding.AccessDefaults
import binding.AccessPlatformBinding
import cl.ClLogger
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The player's access: checks it with the server once the platform is up (offline when the network
 * is down), keeps the last result, and tells the game's event handlers each time it changes. Sign-in
 * itself is the server's: the checks only send the code's own requests and follow the answers.
 */
class AccessServiceImpl(
    val netflixPlatform: NetflixPlatform,
    val gameAppContext: GameAppContext,
    val playerSource: UserAgent,
    val postLoginNavigationManager: PostLoginNavigationManager,
    val requestManager: ClLogger,
    override val coroutineContext: CoroutineContext,
    val defaults: AccessDefaults,
    val platform: AccessPlatformBinding,
) : CoroutineScope {

    /** The user agent, as the auth-code request names it. */
    val context: UserAgent
        get() = playerSource

    /** The game's UI services, as the status listener names them. */
    val services: AccessPlatformBinding
        get() = platform

    val gameSession: GameSessionAgent?
        get() = (netflixPlatform.getAgentManager() as AgentRegistry2).getAgent(GameSessionAgent::class.java) as GameSessionAgent?

    @Volatile
    var playerAccessEvent = PlayerAccessEvent(null, null)
        private set

    /** The last access result; setting it moves the access event on, the old state becoming the previous one. */
    @Volatile
    var accessState: AccessResult? = null
        set(value) {
            playerAccessEvent = PlayerAccessEvent(value?.state, field?.state)
            field = value
        }

    init {
        playerSource.addListener(AccessUserStatusListener(this))
    }

    /** Checks access online, and offline when the network failed; the result becomes [accessState]. */
    suspend fun checkPlayerAccess(): AccessResult {
        val platformStatus = awaitPlatform()
        val session = gameSession
        val result = if (!platformStatus.isSucceeded()) {
            AccessResult(AccessState.SHOW_ERROR, platformStatus)
        } else if (session == null) {
            AccessResult(AccessState.SHOW_ERROR, DeviceIdStatuses.NOT_READY)
        } else {
            val appContext = gameAppContext.appContext
            val online = OnlineCheckAccessWorkflow(appContext, gameAppContext, netflixPlatform, playerSource, postLoginNavigationManager, session)
                .checkPlayerAccess()
            if (online.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
                OfflineCheckAccessWorkflow(appContext, gameAppContext, netflixPlatform, playerSource, postLoginNavigationManager, session)
                    .checkPlayerAccess()
            } else {
                online
            }
        }
        Log.d(TAG, "checkPlayerAccess: $result")
        accessState = result
        return result
    }

    private suspend fun awaitPlatform(): Status =
        if (netflixPlatform.isReady()) DeviceIdStatuses.OK
        else suspendCoroutine { continuation -> netflixPlatform.addListener(InitializationCallback(continuation)) }

    private companion object {
        const val TAG = "nf_AccessServiceImpl"
    }
}

/** A profile became ready: access is checked again and the handlers hear the result. */
internal suspend fun profileReadinessBlock(owner: AccessServiceImpl) {
    owner.checkPlayerAccess()
    withContext(Dispatchers.Main) { playerAccessChangedBlock(owner) }
}

/** Tells each of the game's handlers the access event as it stands. */
internal fun playerAccessChangedBlock(owner: AccessServiceImpl) {
    val event = owner.playerAccessEvent
    Log.d("nf_AccessServiceImpl", "onPlayerAccessChanged $event")
    owner.platform.accessEvents.eventHandlers.forEach { it.onPlayerAccessChanged(event) }
}
