/*
 * Implements the leaderboard API: each call logs a start event, then runs on a background
 * coroutine that validates the request, asks the user agent's leaderboard agent for data and
 * passes the result to the caller's callback. userAgent is lateinit and must be assigned before
 * any fetch can pass validation; until then validate returns ERROR_PLATFORM_NOT_INITIALIZED. A
 * failure is mapped to a LeaderboardStatus by ErrorMapper, logged as an ErrorOccurred event and
 * also sent to the callback with a null payload. The constructor registers a
 * LeaderboardInitListener with the platform, and the companion gives other classes in the module
 * access to validation and reporting.
 */
package app.leaderboard

import leaderboard.model.EntryCallback
import leaderboard.model.FetchCallback
import leaderboard.model.InfoCallback
import app.api.LeaderboardApi
import leaderboard.model.LeaderboardStatus
import app.backend.GameSessionAgent
import app.codec.StringDecoder
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardException
import leaderboard.ErrorMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When leaderboardCl's delegate is a GameSessionAgent, it supplies the session id attached to
 * every event; when the delegate is null, events carry a null session id.
 */
class LeaderboardClient(
    private val leaderboardCl: StringDecoder,
    netflixPlatform: NetflixPlatform
) : LeaderboardApi {

    companion object {
        const val DEFAULT_FLAG = 0

        // The forms that LeaderboardFetchTask calls.
        internal fun validateStatus(client: LeaderboardClient, leaderboardName: String) = client.validate(leaderboardName)

        /**
         * Forwards to reportFetchStatus, so the callback receives the status with a null payload
         * even if the caller's job is cancelled.
         */
        internal suspend fun runRequest(client: LeaderboardClient, service: LeaderboardService, leaderboardName: String, callback: FetchCallback, status: LeaderboardStatus) =
            client.reportFetchStatus(service, leaderboardName, callback, status)

        /**
         * Forwards to the instance reportError, including its sign-out filter.
         */
        internal fun reportError(client: LeaderboardClient, status: LeaderboardStatus, message: String, exception: Exception) =
            client.reportError(status, message, exception)
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException. For that reason
     * validate checks isInitialized first, and the fetch methods touch it only after validation
     * returns OK.
     */
    internal lateinit var userAgent: UserAgent

    // The names that the leaderboard lambdas and event notifiers call.
    fun getUserAgent(): UserAgent = userAgent

    /**
     * Exposes the same decoder whose delegate supplies session ids for events.
     */
    internal val analytics: StringDecoder get() = leaderboardCl

    internal fun validateStatus(leaderboardName: String) = validate(leaderboardName)

    internal suspend fun runRequest(service: LeaderboardService, leaderboardName: String, callback: FetchCallback, status: LeaderboardStatus) =
        reportFetchStatus(service, leaderboardName, callback, status)

    /**
     * SupervisorJob stops one failed fetch from cancelling the scope, so later fetches can still
     * launch; all fetch work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Checks run in order and the first failing one wins. An empty name gives ERROR_VALIDATION
     * even if the platform is not initialized, and the profile is read only once userAgent is
     * known to be set.
     */
    private fun validate(leaderboardName: String): LeaderboardStatus {
        return when {
            StringUtils.isEmpty(leaderboardName) -> LeaderboardStatus.ERROR_VALIDATION
            !this::userAgent.isInitialized || userAgent == null -> LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
            userAgent.currentProfileGuid == null -> LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
            else -> LeaderboardStatus.OK
        }
    }

    /**
     * Delivers the status with a null payload. fetchTop, fetchAroundUser and fetchMore use it for
     * validation failures.
     */
    private suspend fun reportFetchStatus(
        requestType: LeaderboardService,
        leaderboardName: String,
        callback: FetchCallback,
        status: LeaderboardStatus
    ) {
        // The callback is answered even if the calling job was cancelled
        withContext(NonCancellable) {
            callback.onResult(status, null)
        }
    }

    /**
     * Wraps the cause in a LeaderboardException, prints it, and sends an ErrorOccurred event whose
     * details carry the status name, its numeric code as text and the stack trace string.
     */
    internal fun reportError(status: LeaderboardStatus, message: String, exception: Exception) {
        // Requests cancelled by a sign-out are not reported
        if (exception !is CancellationException || exception.message != "user signed out") {
            val throwable = LeaderboardException(message, exception)
            throwable.printStackTrace()
            val errorDetails = ErrorDetails(
                status.name,
                status.code.toString(),
                null,
                Log.getStackTraceString(throwable),
                null
            )
            val event =
                ErrorOccurred(
                    null,
                    ErrorType.leaderboardApi,
                    errorDetails,
                    (leaderboardCl.delegate as GameSessionAgent?)?.getSessionId()
                )
            Logger.logEvent(event)
        }
    }

    override // app.api.LeaderboardApi
    fun fetchAroundUser(leaderboardName: String, limit: Int, leaderboardOption: LeaderboardOption, callback: FetchCallback) {
        LeaderboardService.fetchAroundUser.apply {
            val event = LeaderboardEventStarted(
                leaderboardName,
                this,
                (leaderboardCl.delegate as GameSessionAgent?)?.getSessionId()
            )
            Logger.logEvent(event)
            scope.launch {
                val status = validate(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    reportFetchStatus(this@apply, leaderboardName, callback, status)
                    return@launch
                }
                try {
                    // Reached only with status OK, so at this point userAgent is initialized and a
                    // profile is selected.
                    val leaderboard = userAgent.leaderboardAgent.aroundUser(leaderboardName, limit, leaderboardOption)
                    callback.onResult(status, leaderboard)
                } catch (e: Exception) {
                    // The error event is logged before the callback runs, and the callback gets
                    // the mapped status instead of OK.
                    reportError(ErrorMapper.map(e), "${this@apply.name} failed", e)
                    callback.onResult(ErrorMapper.map(e), null)
                }
            }
        }
    }

    override // app.api.LeaderboardApi
    /**
     * Unlike fetchTop, a validation failure here calls the callback directly instead of going
     * through reportFetchStatus, so that call is not wrapped in NonCancellable.
     */
    fun fetchInfo(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: InfoCallback) {
        LeaderboardService.fetchInfo.apply {
            LeaderboardEventStarted(
                leaderboardName,
                this,
                (leaderboardCl.delegate as GameSessionAgent?)?.getSessionId()
            )
                .let { Logger.logEvent(it) }
            scope.launch {
                val status = validate(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    callback.onResult(status, null)
                    return@launch
                }
                try {
                    val info = userAgent.leaderboardAgent.info(leaderboardName, leaderboardOption)
                    callback.onResult(status, info)
                } catch (e: Exception) {
                    reportError(ErrorMapper.map(e), "${this@apply.name} failed", e)
                    callback.onResult(ErrorMapper.map(e), null)
                }
            }
        }
    }

    override // app.api.LeaderboardApi
    /**
     * cursor and direction go unchanged to leaderboardAgent.page. The same validate-then-fetch
     * flow as fetchTop runs inside the let block, after the start event is logged.
     */
    fun fetchMore(leaderboardName: String, cursor: String, limit: Int, direction: FetchDirection, leaderboardOption: LeaderboardOption, callback: FetchCallback) {
        LeaderboardService.fetchMore.apply {
            LeaderboardEventStarted(
                leaderboardName,
                this,
                (leaderboardCl.delegate as GameSessionAgent?)?.getSessionId()
            )
                .let { event ->
                    Logger.logEvent(event)
                    scope.launch {
                        val status = validate(leaderboardName)
                        if (status != LeaderboardStatus.OK) {
                            reportFetchStatus(this@apply, leaderboardName, callback, status)
                            return@launch
                        }
                        try {
                            val leaderboard = userAgent.leaderboardAgent.page(
                                leaderboardName,
                                cursor,
                                limit,
                                direction,
                                leaderboardOption
                            )
                            callback.onResult(status, leaderboard)
                        } catch (e: Exception) {
                            reportError(ErrorMapper.map(e), "${this@apply.name} failed", e)
                            callback.onResult(ErrorMapper.map(e), null)
                        }
                    }
                }
        }
    }

    override // app.api.LeaderboardApi
    /**
     * Same flow as fetchAroundUser, but it calls topLeaderboard with the given limit.
     */
    fun fetchTop(leaderboardName: String, limit: Int, leaderboardOption: LeaderboardOption, callback: FetchCallback) {
        LeaderboardService.fetchTop.apply {
            LeaderboardEventStarted(
                leaderboardName,
                this,
                (leaderboardCl.delegate as GameSessionAgent?)?.getSessionId()
            )
                .let { event -> Logger.logEvent(event) }
            scope.launch {
                val status = validate(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    reportFetchStatus(this@apply, leaderboardName, callback, status)
                    return@launch
                }
                try {
                    val leaderboard = userAgent.leaderboardAgent.topLeaderboard(leaderboardName, limit, leaderboardOption)
                    callback.onResult(status, leaderboard)
                } catch (e: Exception) {
                    reportError(ErrorMapper.map(e), "${this@apply.name} failed", e)
                    callback.onResult(ErrorMapper.map(e), null)
                }
            }
        }
    }

    override // app.api.LeaderboardApi
    /**
     * Returns a single entry through an EntryCallback. As in fetchInfo, a validation failure
     * answers the callback directly, without NonCancellable.
     */
    fun fetchUser(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        entryCallback: EntryCallback
    ) {
        LeaderboardService.fetchUser.apply {
            val event = LeaderboardEventStarted(
                leaderboardName,
                this,
                (leaderboardCl.delegate as GameSessionAgent?)?.getSessionId()
            )
            Logger.logEvent(event)
            scope.launch {
                val status = validate(leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    entryCallback.onResult(status, null)
                    return@launch
                }
                try {
                    // Fetches the entry for the profile whose currentProfileGuid validate found to
                    // be non-null.
                    val entry = userAgent.leaderboardAgent.entryForCurrentUser(leaderboardName, leaderboardOption)
                    entryCallback.onResult(status, entry)
                } catch (e: Exception) {
                    reportError(ErrorMapper.map(e), "${this@apply.name} failed", e)
                    entryCallback.onResult(ErrorMapper.map(e), null)
                }
            }
        }
    }

    init {
        // Runs after the property initializers above, including scope, so the client handed to
        // LeaderboardInitListener already has its coroutine scope.
        netflixPlatform.addListener(LeaderboardInitListener(this))
    }
}
