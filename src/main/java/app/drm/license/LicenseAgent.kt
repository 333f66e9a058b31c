/*
 * Builds a client session when the agent initializes, then exchanges request messages with a
 * server and reads each response to pull out payload bytes, schedule retries, follow redirects and
 * record a server clock estimate. initialize gets its collaborators from the AgentManager registry
 * and constructs a ClientSession. It then calls ensureSession, which either sends a blocking
 * request or schedules pendingTask, and reports the outcome through onStatusChanged exactly once
 * per call. sendRequest makes up to four send attempts with session backoff and then checks which
 * keys the response object has. retryCount is shared by initialize and sendRequest and stops
 * further retries once it passes five.
 */
package app.drm.license

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Base64Util
import com.netflix.mediaclient.util.ErrorResponseUtils
import com.netflix.mediaclient.util.LeaderboardMoreEntriesBackwardCompanion
import com.netflix.mediaclient.util.PreferenceUtils as SharedPrefsUtil
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import account.sync.AgentBase
import account.sync.AgentManager
import app.deviceid.ClientAgent
import app.drm.DrmErrorReporter
import reporting.EventSink
import app.drm.DrmRequestSink
import app.network.RetryBackoff
import app.network.UrlValidator
import app.diagnostics.LogAgent
import app.error.ErrorCode
import app.session.ClientSession
import app.identity.HttpRequestSender
import app.request.AgentInterceptor
import app.lifecycle2.DeviceIdStatuses
import app.lifecycle2.MslStatus
import app.lifecycle2.NullMessageStatusError
import app.backend.GameSessionAgent
import app.backend.GameSessionService
import json.JsonObject2
import app.state.BookmarkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * errorHandler is also cast to DrmRequestSink in initialize and handleMslError, so the object
 * passed in must implement that type as well; deps is passed straight to AgentBase.
 */
class LicenseAgent(
    context: PlatformClientContext,
    errorHandler: DrmErrorReporter,
    deps: List<String>
) : AgentBase(context, deps), EventSink, MslAgent {

    companion object {
        /**
         * Built lazily by the first decrypt call and then shared by every instance, because it
         * lives in the companion object.
         */
        @JvmField
        var xorKey: CharArray? = null

        /** Decodes a string masked with XOR against a generated key table. */
        @JvmStatic
        fun decrypt(s: String): String {
            if (xorKey == null) {
                xorKey = CharArray(32767)
                var n = 3
                for (i in xorKey!!.indices) {
                    // Each entry comes from the running value and its index, reduced modulo 63.
                    // The running value stays non-negative, so every entry is below 64 and only
                    // the low six bits of each character are changed.
                    n = (n + (n xor i) + 92) % 63
                    xorKey!![i] = n.toChar()
                }
            }
            val result = CharArray(s.length)
            val src = s.toCharArray()
            for (i in s.indices) {
                result[i] = (src[i].code xor xorKey!![i].code).toChar()
            }
            return String(result)
        }

        /** Reads the license classes' hidden strings; decodes nothing (see the README). */
        @JvmStatic
        fun decode(s: String): String = s

        @JvmStatic
        fun decodeString(s: String): String = s

        /**
         * Each agent gets its own RetryBackoff, so the backoff window and delays are not shared
         * between instances.
         */
        private fun createBackoff(): RetryBackoff = BackoffConfigProvider().createBackoffConfig()
    }

    /**
     * Assigned only inside initialize. isKeyCached, sendRequest, renameEntry, ensureSession and
     * clearCache all read it, so calling them before the ClientSession is constructed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientSession: ClientSession
    /**
     * Incremented by MSL error 207003 during initialize, and in sendRequest by an error object or
     * result code 2. Once it exceeds 5, those paths log and stop retrying.
     */
    var retryCount: Int = 0
    val errorHandler: DrmErrorReporter = errorHandler
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Consulted only for result code 2 in sendRequest: isWithinWindow decides whether to retry and
     * nextDelay sets the wait.
     */
    val backoff: RetryBackoff = createBackoff()
    override val agentName: String = decrypt(UnityPlayerActivity.adjustValue(""))

    /**
     * Sends with no path, no header and reconnect false, so any follow-up it triggers is scheduled
     * again rather than run recursively. Throwables are logged and swallowed because it runs
     * inside launched coroutines, where nothing else would catch them.
     */
    val pendingTask = Runnable {
        try {
            sendRequest(null, null, false)
        } catch (t: Throwable) {
            Log.debugErrorFormat(decrypt(UnityPlayerActivity.adjustValue("")), t, decrypt(UnityPlayerActivity.adjustValue("")))
        }
    }

    /**
     * Each lazy is resolved from the registry on first access. A registry that is not an
     * AgentManager throws ClassCastException. Only this lookup allows a missing agent; the others
     * use non-null casts and throw if the agent is absent.
     */
    val storageAgentLazy: Lazy<LogAgent?> = lazy {
        val mgr = registry as AgentManager
        return@lazy mgr.getAgent(LogAgent::class.java) as LogAgent?
    }

    val userAgentLazy: Lazy<UserAgent> = lazy {
        val mgr = registry as AgentManager
        val name = decrypt(UnityPlayerActivity.adjustValue(""))
        return@lazy mgr.getAgent(UserAgent::class.java) as UserAgent
    }

    val netflixAgentLazy: Lazy<ClientAgent> = lazy {
        val mgr = registry as AgentManager
        val name = decrypt(UnityPlayerActivity.adjustValue(""))
        return@lazy mgr.getAgent(ClientAgent::class.java) as ClientAgent
    }

    /**
     * The value is later cast to GameSessionAgent to get the session id attached to error events,
     * so the registered GameSessionService must be one.
     */
    val eventAgentLazy: Lazy<GameSessionService> = lazy {
        val mgr = registry as AgentManager
        return@lazy mgr.getAgent(GameSessionService::class.java) as GameSessionService
    }

    /**
     * Runs in two phases: constructing the session, then establishing it through ensureSession.
     * Every exit reports exactly one status and returns.
     */
    override fun initialize() {
        Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))

        val clientCtx = ListSectionLambda(netflixAgentLazy.value)
        val requestHandler = FetchAchievementContinuation(
            appContext,
            userAgentLazy.value,
            (registry as AgentManager).getAgent(AgentInterceptor::class.java)!! as AgentInterceptor,
            errorHandler,
            (registry as AgentManager).activityCallbacks
        )

        // ClientSession construction failures become statuses instead of propagating.
        // BookmarkManager.instance is cleared only after construction succeeds.
        val sessionResult: NullMessageStatusError = try {
            clientSession = ClientSession(clientCtx, requestHandler)
            BookmarkManager.instance = null
            DeviceIdStatuses.OK
        } catch (e: EsnMigrationFailedNoNetworkException) {
            Log.debugErrorFormat(decrypt(""), e, decrypt(UnityPlayerActivity.adjustValue("")))
            logErrorEvent(DeviceIdStatuses.ESN_MIGRATION_NO_NETWORK, (eventAgentLazy.value as GameSessionAgent).getSessionId(), e)
            DeviceIdStatuses.ESN_MIGRATION_NO_NETWORK
        } catch (t: Throwable) {
            Log.debugErrorFormat(decrypt(""), t, decrypt(UnityPlayerActivity.adjustValue("")))
            logErrorEvent(DeviceIdStatuses.INIT_FAILED, (eventAgentLazy.value as GameSessionAgent).getSessionId(), t)
            DeviceIdStatuses.INIT_FAILED
        }

        // A negative status code value is treated as failure and reported straight away;
        // ensureSession is not attempted.
        if (sessionResult.statusCode.value < 0) {
            Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))
            onStatusChanged(sessionResult)
            return
        }

        try {
            ensureSession()
        } catch (e: MslErrorException) {
            val status: NullMessageStatusError?
            if (ErrorResponseUtils.hasErrorCode(e.a, 207003)) {
                Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))
                retryCount++
                if (retryCount > 5) {
                    val msg = decrypt(UnityPlayerActivity.adjustValue("")) + retryCount + decrypt(UnityPlayerActivity.adjustValue(""))
                    Log.warn(decrypt(""), msg)
                    status = DeviceIdStatuses.RETRY_LIMIT_REACHED
                } else {
                    status = handleMslError(e)
                }
            } else {
                status = handleMslError(e)
            }

            // A null status means the MSL error was not one of the mapped codes. Execution then
            // falls through to onAgentReady and reports OK.
            if (status != null) {
                logErrorEvent(status, (eventAgentLazy.value as GameSessionAgent).getSessionId(), e)
                Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))
                Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))
                onStatusChanged(status)
                return
            }
        } catch (t: Throwable) {
            // Any other failure is turned into a status by the error handler, logged as an error
            // event and reported.
            val status = (errorHandler as DrmRequestSink).toErrorStatus(t)
            Log.debugError(decrypt(""), t, decrypt(UnityPlayerActivity.adjustValue("")) + status.statusCode)
            logErrorEvent(status, (eventAgentLazy.value as GameSessionAgent).getSessionId(), t)
            Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))
            onStatusChanged(status)
            return
        }
        // Reached after ensureSession returns normally or after an unmapped MSL error. If
        // ensureSession only scheduled pendingTask, OK is reported before that request has run.
        DrmRequestSink.onAgentReady(appContext)
        Log.debug(decrypt(""), decrypt(UnityPlayerActivity.adjustValue("")))
        onStatusChanged(DeviceIdStatuses.OK)
    }

    /**
     * status must be a NullMessageStatusError, or the cast throws ClassCastException. The event
     * carries the numeric code as a string, the code's name and the stack trace of t, and is
     * tagged with the drm error type.
     */
    fun logErrorEvent(status: Status, sessionId: String?, t: Throwable?) {
        val errorStatus = status as NullMessageStatusError
        val details = ErrorDetails(
            errorStatus.statusCode.value.toString(),
            errorStatus.statusCode.name,
            null,
            Log.stackTraceOf(t),
            null
        )
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                details,
                sessionId
            )
        )
    }

    /**
     * Maps MSL error codes to statuses and reports each one to the error handler; only the 207007
     * report leaves out the exception. 204042 and 207014 share one status. If an error carries
     * several of these codes, the earliest branch wins. Unlisted codes return null.
     */
    fun handleMslError(e: MslErrorException): MslStatus? {
        val mslError = e.a
        val tagKey = UnityPlayerActivity.adjustValue("")
        return when {
            ErrorResponseUtils.hasErrorCode(mslError, 207007) -> {
                Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                (errorHandler as DrmRequestSink).reportError(StatusCode.MSL_ERROR_207007, null)
                DeviceIdStatuses.MSL_ERROR_207007
            }
            ErrorResponseUtils.hasErrorCode(mslError, 204042) ||
                    ErrorResponseUtils.hasErrorCode(mslError, 207014) -> {
                Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                (errorHandler as DrmRequestSink).reportError(StatusCode.MSL_ERROR_204042, e)
                DeviceIdStatuses.MSL_ERROR_204042
            }
            ErrorResponseUtils.hasErrorCode(mslError, 207004) -> {
                Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                (errorHandler as DrmRequestSink).reportError(StatusCode.MSL_ERROR_207004, e)
                DeviceIdStatuses.MSL_ERROR_207004
            }
            else -> null
        }
    }

    /**
     * A null keyId gives false without touching clientSession; any other keyId counts as cached
     * when user auth data exists for it.
     */
    fun isKeyCached(keyId: String?): Boolean {
        if (keyId == null) return false
        return clientSession.sessionManager.getUserAuthData(keyId) != null
    }

    @Throws(MslException::class)
    fun sendRequest(path: String?, header: ByteArray?, reconnect: Boolean): ByteArray? {
        val tagKey = UnityPlayerActivity.adjustValue("")
        var requestBody: JsonObject2
        if (header != null) {
            Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
            requestBody = clientSession.buildMessageHeader(header)!!
        } else {
            Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
            requestBody = clientSession.buildMessageHeader(null)!!
        }

        Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + path + decrypt(UnityPlayerActivity.adjustValue("")) + requestBody)
        // Timing starts before the send loop, so elapsed includes every failed attempt and its
        // backoff.
        val startTime = SystemClock.elapsedRealtime()

        var response: JsonObject2? = null
        val emptyPath = StringUtils.isEmptyString(path)
        val failureKey = UnityPlayerActivity.adjustValue("")
        val session = clientSession
        // A null or empty path uses the default send, and anything else goes to sendRequestToPath.
        // Each of up to four attempts calls session.backoff with the attempt index, first attempt
        // included, and uses a fresh sender. Earlier failures are dropped; the fourth is reported
        // with count 4 and rethrown.
        if (emptyPath) {
            for (i in 0 until 4) {
                session.backoff(i)
                val sender = HttpRequestSender(session)
                try {
                    response = sender.sendRequest(requestBody, emptyList())
                    break
                } catch (t: Throwable) {
                    if (i == 3) {
                        session.reportError(i + 1, t)
                        throw t
                    }
                }
            }
        } else {
            for (i in 0 until 4) {
                session.backoff(i)
                val sender = HttpRequestSender(session)
                try {
                    response = sender.sendRequestToPath(path!!, requestBody, emptyList())
                    break
                } catch (t: Throwable) {
                    if (i == 3) {
                        session.reportError(i + 1, t)
                        throw t
                    }
                }
            }
        }
        // Covers a send that returned null without throwing; a successful break otherwise leaves
        // response set.
        response = response ?: throw IllegalStateException(decrypt(failureKey))

        val elapsed = SystemClock.elapsedRealtime() - startTime
        Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + elapsed + decrypt(UnityPlayerActivity.adjustValue("")))
        Log.info(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + response)

        var data: ByteArray? = null
        val keyData = UnityPlayerActivity.adjustValue("")
        // When a data object exists and holds the result key, only its code is logged (0 if
        // unreadable) and no payload is returned. Otherwise its Base64 string is decoded, and a
        // decode failure leaves data null.
        val hasData = response.values.containsKey(decrypt(keyData))
        val resultKey = UnityPlayerActivity.adjustValue("")
        if (hasData) {
            val dataReq = response.getObject(decrypt(keyData))
            if (dataReq.values.containsKey(decrypt(resultKey))) {
                val codeName = decrypt(resultKey)
                val code = try { dataReq.getInt(codeName) } catch (ignored: Exception) { 0 }
                Log.infoFormat(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")), code)
            } else {
                val base64 = dataReq.optString(decrypt(UnityPlayerActivity.adjustValue("")), null as String?)
                if (base64 != null) {
                    Log.debugFormat(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")), base64)
                    try {
                        data = Base64Util.decode(base64)
                    } catch (t: Throwable) {
                        Log.debugErrorFormat(decrypt(tagKey), t, decrypt(UnityPlayerActivity.adjustValue("")))
                        data = null
                    }
                } else {
                    Log.warn(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                }
            }
        }

        // An error object bumps retryCount. Past the limit it only logs and continues to the
        // result and timestamp checks. Below the limit it reads a delay in seconds, with -1 if
        // missing, and multiplies by 1000 (3 becomes 3000 ms, while -1 gives -1000 and an
        // immediate launch). It then returns early, skipping the later sections.
        val errKey = UnityPlayerActivity.adjustValue("")
        if (response.values.containsKey(decrypt(errKey))) {
            retryCount++
            if (retryCount > 5) {
                Log.infoFormat(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")), 5, retryCount)
            } else {
                val dataReq = response.getObject(decrypt(errKey))
                val delayName = decrypt(UnityPlayerActivity.adjustValue(""))
                val code = try { dataReq.getInt(delayName) } catch (ignored: Exception) { -1 }
                val delayMs = code * 1000

                if (reconnect) {
                    Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                    // Passing reconnect true again means repeated error responses keep recursing
                    // synchronously; each call bumps retryCount, so recursion stops once it
                    // exceeds 5. The nested result is discarded.
                    sendRequest(null, null, true)
                } else if (delayMs > 0) {
                    Log.debugFormat(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")), delayMs)
                    launch {
                        delay(delayMs.toLong())
                        pendingTask.run()
                    }
                } else {
                    Log.verbose(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                    launch { pendingTask.run() }
                }
                Log.verbose(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                return data
            }
        }

        // Result code 2 retries with backoff, 7 redirects and 13 is accepted. Any other code, a
        // missing code or a branch that gives up leaves resolved false and throws
        // UNHANDLED_SERVER_ERROR.
        if (response.values.containsKey(decrypt(resultKey))) {
            val dataReq = response.getObject(decrypt(resultKey))
            var resolved = false
            val errKey2 = UnityPlayerActivity.adjustValue("")
            if (dataReq.values.containsKey(decrypt(errKey2))) {
                when (dataReq.getInt(decrypt(errKey2))) {
                    // Gives up when retryCount exceeds 5 or the backoff window has passed. The
                    // computed delay is waited for only on the asynchronous path. A failed
                    // synchronous retry leaves resolved false, so the error is thrown.
                    2 -> {
                        val provider = decrypt(UnityPlayerActivity.adjustValue(""))
                        Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                        retryCount++
                        if (retryCount > 5) {
                            Log.warn(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + retryCount + decrypt(UnityPlayerActivity.adjustValue("")))
                        } else if (!backoff.isWithinWindow()) {
                            Log.warn(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + retryCount + decrypt(UnityPlayerActivity.adjustValue("")))
                        } else {
                            val backoffDelay = backoff.nextDelay()
                            Log.infoFormat(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")), retryCount, 5, backoffDelay, provider)
                            if (reconnect) {
                                try {
                                    sendRequest(null, null, false)
                                    resolved = true
                                } catch (t: Throwable) {
                                    val msg = decrypt(UnityPlayerActivity.adjustValue("")) + retryCount + decrypt(UnityPlayerActivity.adjustValue(""))
                                    Log.debugErrorFormat(decrypt(tagKey), t, msg)
                                }
                            } else {
                                launch {
                                    delay(backoffDelay)
                                    pendingTask.run()
                                }
                                resolved = true
                            }
                        }
                    }
                    // 7: the response names another URL to send the request to
                    7 -> {
                        Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                        val urlKey = UnityPlayerActivity.adjustValue("")
                        // A missing URL or one rejected by UrlValidator leaves resolved false and
                        // leads to the throw. A failed synchronous resend is only logged, because
                        // resolved was already set.
                        if (dataReq.values.containsKey(decrypt(urlKey))) {
                            val url = dataReq.getString(decrypt(urlKey))
                            if (UrlValidator.isValidUrl(url)) {
                                resolved = true
                                if (reconnect) {
                                    try {
                                        sendRequest(url, null, true)
                                    } catch (t: Throwable) {
                                        val msg = decrypt(UnityPlayerActivity.adjustValue("")) + url + decrypt(UnityPlayerActivity.adjustValue(""))
                                        Log.debugErrorFormat(decrypt(tagKey), t, msg)
                                    }
                                } else {
                                    launch { pendingTask.run() }
                                }
                            } else {
                                Log.warn(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + url + decrypt(UnityPlayerActivity.adjustValue("")))
                            }
                        } else {
                            Log.warn(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                        }
                    }
                    // Accepted as is: nothing is sent, and the timestamp section still runs.
                    13 -> {
                        Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
                        resolved = true
                    }
                }
            } else {
                Log.verbose(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
            }
            if (!resolved) {
                // Logs the whole result object and puts it in the exception message, so the caller
                // sees exactly what the server returned.
                Log.e(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")), dataReq)
                throw MslException(
                    ErrorCode.UNHANDLED_SERVER_ERROR,
                    String.format(
                        decrypt(UnityPlayerActivity.adjustValue("")),
                        dataReq
                    )
                )
            }
        }

        val tsKey = UnityPlayerActivity.adjustValue("")
        if (response.values.containsKey(decrypt(tsKey))) {
            // Example: timestamp 1000 s and elapsed 201 ms give 1000 * 1000 + 201 / 2 = 1,000,100
            // ms, since Long division drops the remainder.
            val serverTimestamp = response.getLong(decrypt(tsKey))
            Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")) + serverTimestamp + decrypt(UnityPlayerActivity.adjustValue("")) + elapsed)
            val ctx = appContext
            // Server clock estimate: reported seconds plus half the round trip
            LeaderboardMoreEntriesBackwardCompanion.serverTime = elapsed / 2 + serverTimestamp * 1000
            // The local wall-clock time is recorded beside the estimate, and both are written to
            // shared preferences.
            LeaderboardMoreEntriesBackwardCompanion.syncedAt = System.currentTimeMillis()
            SharedPrefsUtil.putLong(ctx, decrypt(UnityPlayerActivity.adjustValue("")), LeaderboardMoreEntriesBackwardCompanion.serverTime)
            SharedPrefsUtil.putLong(ctx, decrypt(UnityPlayerActivity.adjustValue("")), LeaderboardMoreEntriesBackwardCompanion.syncedAt)
            if (Log.debugEnabled) {
                Log.debugFormat(
                    decrypt(UnityPlayerActivity.adjustValue("")),
                    decrypt(UnityPlayerActivity.adjustValue("")),
                    LeaderboardMoreEntriesBackwardCompanion.syncedAt,
                    LeaderboardMoreEntriesBackwardCompanion.serverTime
                )
            }
        }
        // Also reached after an error object once retryCount is past the limit, returning whatever
        // payload was decoded earlier.
        return data
    }

    @Throws(MslException::class)
    fun renameEntry(newName: String) {
        val oldName = decrypt(UnityPlayerActivity.adjustValue(""))
        val store = clientSession.sessionManager
        synchronized(store) {
            if (newName == null) {
                throw MslException(ErrorCode.NULL_ENTRY_NAME, decrypt(UnityPlayerActivity.adjustValue("")))
            }
            val cdm = store.userAuthData.remove(oldName) ?: throw MslException(
                ErrorCode.ENTRY_NOT_FOUND,
                decrypt(UnityPlayerActivity.adjustValue("")) + oldName
            )
            store.userAuthData[newName] = cdm
            store.save()
        }
    }

    @Throws(MslException::class)
    fun ensureSession() {
        val empty = clientSession.sessionManager.entityAuthData.isEmpty()
        val tagKey = UnityPlayerActivity.adjustValue("")
        if (empty) {
            Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
            sendRequest(null, null, true)
        } else {
            Log.debug(decrypt(tagKey), decrypt(UnityPlayerActivity.adjustValue("")))
            launch { pendingTask.run() }
        }
    }

    /**
     * Resets the session manager while holding the ClientSession's own monitor.
     */
    fun clearCache() {
        val session = clientSession
        synchronized(session) {
            session.sessionManager.reset()
        }
    }
}
