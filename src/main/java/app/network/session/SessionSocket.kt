/*
 * Maintains one authenticated WebSocket session to a backend endpoint and reopens it when it
 * closes, fails or goes quiet. connect throttles requests, then on an IO coroutine runs
 * fetchSession to get a session id and signed handshake data, builds a JSON hello from them with
 * buildHelloMessage, and opens the socket through openSocket. onOpen sends that hello, and
 * onMessage marks the state CONNECTED when the reply's identity, protocol and auth fields match.
 * The OkHttp listener callbacks, disconnect and the runnables posted on handler share socket,
 * pendingPayload and connectionState, and the callbacks drop events from any socket other than the
 * current one. start must run once to register the lifecycle, user and network listeners.
 */
package app.network.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.TrafficStats
import android.os.Handler
import android.os.SystemClock
import app.backend.GameSessionAgent
import app.deviceid.EndpointResolver
import app.diagnostics.CrashReporter
import app.drm.license.LicenseAgent
import app.drm.license.MslAgent
import encoding.Encodable
import app.lifecycle2.ActivityCallbacks
import app.lifecycle2.ActivityTracker
import app.lifecycle2.DeviceIdStatuses
import app.network.RetryBackoff
import app.social.EchoManager
import app.status.GraphQLStatusFetcher
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Base64Util
import com.netflix.mediaclient.util.ConnectivityUtil
import app.network.session.RateLimiter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the OkHttp listener for the sockets it opens itself, because openSocket passes this to
 * newWebSocket. eventBus must be an ActivityTracker, because the init block casts it and any other
 * type throws ClassCastException during construction. fetchSession likewise casts sessionStore to
 * LicenseAgent.
 */
class SessionSocket(
    private val appContext: Context,
    internal val handler: Handler,
    private val deviceId: String,
    internal val userAgent: com.netflix.mediaclient.service.user.UserAgent,
    private val sessionStore: MslAgent,
    eventBus: ActivityCallbacks,
    callback: SessionListener2,
) : WebSocketListener() {

    /**
     * Holds the current socket, or null when none is open. The callbacks compare their webSocket
     * argument with this field, so events from a socket that was already replaced or closed are
     * ignored.
     */
    internal var socket: WebSocket? = null
    /**
     * Holds the hello message that onOpen will send. sendHeartbeat treats a null value as not
     * connected, which is why disconnect clears this field together with socket.
     */
    private var pendingPayload: String? = null
    /**
     * Holds the last delayed reconnect that was posted, so scheduleReconnect can cancel it and
     * keep at most one queued.
     */
    private var reconnectRunnable: Runnable? = null
    internal var started = false

    private val eventBus: ActivityTracker
    internal val callback: SessionListener2
    internal val logTag: String

    /**
     * This is the standard WebSocket normal-closure code, which disconnect passes to close.
     */
    private val normalCloseCode = 1000
    private val pingMessage: String
    private val heartbeatMessage: String
    private val authHeaderName: String
    private val deviceIdHeaderName: String
    private val authToken: String
    private val appVersionHeaderName: String
    private val appVersion: String
    /**
     * In onFailure, failures 1 to 3 reconnect at once; from the fourth failure on, the backoff
     * policy decides what happens.
     */
    internal val maxRetries: Int
    /**
     * This is the deadline after a heartbeat is sent: if no message arrives within 5 s,
     * heartbeatRunnable closes the socket.
     */
    private val heartbeatIntervalMs: Long
    /**
     * This is how long the socket may stay silent after the last received message before
     * timeoutRunnable sends a heartbeat.
     */
    internal val idleTimeoutMs: Long
    private val initialDelayMs: Int
    private val jitterFactor: Double
    private val delayMultiplier: Double
    private val retryDelayMs: Int
    private val maxRetryDelayMs: Int

    private val rateLimiter: RateLimiter
    private val pingCounter: FrameCounter
    internal val connectionState: ConnectionState
    private val networkChangeListener: NetworkChangeListener
    private val initialized: AtomicBoolean
    /**
     * onFailure consults this policy once the immediate retries are used up, and onOpen resets it
     * after each successful open.
     */
    internal val backoffPolicy: RetryBackoff
    /**
     * heartbeatRunnable runs onHeartbeatTick, the deadline that closes a silent socket.
     * timeoutRunnable runs sendHeartbeat once the idle period ends. Both are posted on handler and
     * cancelled by onMessage.
     */
    private val heartbeatRunnable: Runnable
    internal val timeoutRunnable: Runnable
    private val configListener: ProviderListener

    init {
        logTag = logTagValue
        pingMessage = pingPayload
        heartbeatMessage = heartbeatPayload
        authHeaderName = authHeaderNameValue
        deviceIdHeaderName = deviceIdHeaderValue
        authToken = authTokenValue
        appVersionHeaderName = appVersionHeaderValue
        appVersion = appVersionDefault
        // These values fix the retry and timing behaviour: 4 immediate retries, a 5 s heartbeat
        // deadline after 5 minutes of silence, and the five arguments that createBackoffPolicy
        // hands to RetryBackoff.
        maxRetries = 4
        heartbeatIntervalMs = 5_000L
        idleTimeoutMs = 5 * 60_000L
        initialDelayMs = 1_000
        jitterFactor = 0.5
        delayMultiplier = 2.0
        retryDelayMs = 60_000
        maxRetryDelayMs = 15 * 60_000
        rateLimiter = RateLimiter(TimeUnit.MINUTES.toMillis(1))
        pingCounter = FrameCounter()
        connectionState = ConnectionState()
        networkChangeListener = NetworkChangeListener()
        initialized = AtomicBoolean(false)
        // This line must come after the timing assignments above, because createBackoffPolicy
        // reads those fields and would see zeros if it ran earlier.
        backoffPolicy = createBackoffPolicy()
        heartbeatRunnable = Runnable { onHeartbeatTick() }
        timeoutRunnable = Runnable { sendHeartbeat() }
        // ProviderListener receives this instance; start registers it with the event bus as a
        // visibility listener.
        configListener = ProviderListener(this)

        this.eventBus = eventBus as ActivityTracker
        this.callback = callback
    }

    companion object {
        private lateinit var messageParamName: String
        private lateinit var ownerParamName: String
        private lateinit var deviceIdParamName: String
        private lateinit var unauthorizedMessage: String
        private lateinit var systemServiceNullMessage: String
        private lateinit var missingSessionIdMessage: String
        private lateinit var failureReason: String
        private lateinit var logTagValue: String
        private lateinit var errorCodeNameParam: String
        private lateinit var protocolKey: String
        private lateinit var firstKey: String
        private lateinit var socketParamName: String
        private lateinit var reconnectAfterCloseMessage: String
        private lateinit var pendingSendPrefix: String
        private lateinit var pingReceivedMessage: String
        private lateinit var decryptedFieldName: String
        private lateinit var staleMessageNote: String
        private lateinit var parseErrorMessage: String
        private lateinit var connectUrlPrefix: String
        private lateinit var appVersionDefault: String
        private lateinit var unauthorizedLogFormat: String
        private lateinit var networkCallbackMessage: String
        private lateinit var connectStartMessage: String
        private lateinit var protocolValue: String
        private lateinit var staleClosingPrefix: String
        private lateinit var retryOfSeparator: String
        private lateinit var noNetworkRetryMessage: String
        private lateinit var pongReason: String
        private lateinit var closePrefix: String
        private lateinit var throttleStoppedMessage: String
        private lateinit var networkErrorTag: String
        private lateinit var retryAttemptPrefix: String
        private lateinit var reconnectReason: String
        private lateinit var binaryParamName: String
        private lateinit var errorParamName: String
        private lateinit var connectRequestPrefix: String
        private lateinit var alreadyConnectedMessage: String
        private lateinit var heartbeatPayload: String
        private lateinit var endpointUrlOrdinal1: String
        private lateinit var pongLogMessage: String
        private lateinit var eventBusParamName: String
        private lateinit var backoffPrefix: String
        private lateinit var authSuccessMessage: String
        private lateinit var closedPrefix: String
        private lateinit var heartbeatTimeoutReason: String
        private lateinit var authTag: String
        private lateinit var nonceKey: String
        private lateinit var throttleResetMessage: String
        private lateinit var decryptFailedMessage: String
        private lateinit var failureMessage: String
        private lateinit var noNetworkMessage: String
        private lateinit var clientIdValue: String
        private lateinit var userAgentParamName: String
        private lateinit var callbackParamName: String
        private lateinit var staleOpenMessage: String
        private lateinit var unexpectedStateMessage: String
        private lateinit var pingPayload: String
        private lateinit var closeReason: String
        private lateinit var identityKey: String
        private lateinit var endpointUrlOrdinal2: String
        private lateinit var openSuffix: String
        private lateinit var closingPrefix: String
        private lateinit var contextParamName: String
        private lateinit var reasonParamName: String
        private lateinit var missingResultMessage: String
        private lateinit var decryptErrorPrefix: String
        private lateinit var alreadyOpenMessage: String
        private lateinit var delaySuffix: String
        private lateinit var storeParamName: String
        private lateinit var startMessage: String
        private lateinit var errorTag: String
        private lateinit var notConnectedMessage: String
        private lateinit var failureCodePrefix: String
        private lateinit var staleCloseMessage: String
        private lateinit var uninitializedMessage: String
        private lateinit var authKey: String
        private lateinit var payloadParamName: String
        private lateinit var dataSeparator: String
        private lateinit var endpointUrlOrdinal3: String
        private lateinit var unauthorizedCloseReason: String
        private lateinit var backoffExhaustedMessage: String
        private lateinit var closedStateMessage: String
        private lateinit var expectedAuthValue: String
        private lateinit var backoffSuffix: String
        private lateinit var handlerParamName: String
        private lateinit var responseMessageSeparator: String
        private lateinit var decryptedPrefix: String
        private lateinit var resultSuffix: String
        private lateinit var binaryPrefix: String
        private lateinit var throttleTag: String
        private lateinit var urlSeparator: String
        private lateinit var secondKey: String
        private lateinit var responseParamName: String
        private lateinit var reconnectLogMessage: String
        private lateinit var staleFailureMessage: String
        private lateinit var clientIdKey: String
        private lateinit var receivedPrefix: String
        private lateinit var jsonResultName: String
        private lateinit var openLogMessage: String
        private lateinit var authTokenValue: String
        private lateinit var retryPrefix: String
        private lateinit var authHeaderNameValue: String
        private lateinit var closingStateMessage: String
        private lateinit var retryFailureMessage: String
        private lateinit var hexSuffix: String
        private lateinit var throttleLogMessage: String
        private lateinit var connectivityServiceName: String
        private lateinit var codeReasonSeparator: String
        private lateinit var openedStateMessage: String
        private lateinit var heartbeatLogMessage: String
        private lateinit var noReconnectMessage: String
        private lateinit var headerLogPrefix: String
        private lateinit var statusErrorPrefix: String
        private lateinit var backoffSeparator: String
        private lateinit var headerValueSeparator: String
        private lateinit var endpointUrl: String
        private lateinit var deviceIdHeaderValue: String
        private lateinit var appVersionHeaderValue: String

        /**
         * This block runs when the class loads, before any constructor. The instance init block
         * can therefore read the lateinit strings without an UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        // Fills the string table from its encoded form.
        fun initStrings(force: Boolean) {
            // With force set, the nested call decodes the whole table once and the assignments
            // below then decode it again, so every field is overwritten twice.
            if (force) {
                initStrings(false)
            }
            messageParamName = SessionStrings.decode("")
            ownerParamName = SessionStrings.decode("")
            deviceIdParamName = SessionStrings.decode("")
            unauthorizedMessage = SessionStrings.decode("")
            systemServiceNullMessage = SessionStrings.decode("")
            missingSessionIdMessage = SessionStrings.decode("")
            failureReason = SessionStrings.decode("")
            logTagValue = SessionStrings.decode("")
            errorCodeNameParam = SessionStrings.decode("")
            protocolKey = SessionStrings.decode("")
            firstKey = SessionStrings.decode("")
            socketParamName = SessionStrings.decode("")
            reconnectAfterCloseMessage = SessionStrings.decode("")
            pendingSendPrefix = SessionStrings.decode("")
            pingReceivedMessage = SessionStrings.decode("")
            decryptedFieldName = SessionStrings.decode("")
            staleMessageNote = SessionStrings.decode("")
            parseErrorMessage = SessionStrings.decode("")
            connectUrlPrefix = SessionStrings.decode("")
            appVersionDefault = SessionStrings.decode("")
            unauthorizedLogFormat = SessionStrings.decode("")
            networkCallbackMessage = SessionStrings.decode("")
            connectStartMessage = SessionStrings.decode("")
            protocolValue = SessionStrings.decode("")
            staleClosingPrefix = SessionStrings.decode("")
            retryOfSeparator = SessionStrings.decode("")
            noNetworkRetryMessage = SessionStrings.decode("")
            pongReason = SessionStrings.decode("")
            closePrefix = SessionStrings.decode("")
            throttleStoppedMessage = SessionStrings.decode("")
            networkErrorTag = SessionStrings.decode("")
            retryAttemptPrefix = SessionStrings.decode("")
            reconnectReason = SessionStrings.decode("")
            binaryParamName = SessionStrings.decode("")
            errorParamName = SessionStrings.decode("")
            connectRequestPrefix = SessionStrings.decode("")
            alreadyConnectedMessage = SessionStrings.decode("")
            heartbeatPayload = SessionStrings.decode("")
            endpointUrlOrdinal1 = SessionStrings.decode("")
            pongLogMessage = SessionStrings.decode("")
            eventBusParamName = SessionStrings.decode("")
            backoffPrefix = SessionStrings.decode("")
            authSuccessMessage = SessionStrings.decode("")
            closedPrefix = SessionStrings.decode("")
            heartbeatTimeoutReason = SessionStrings.decode("")
            authTag = SessionStrings.decode("")
            nonceKey = SessionStrings.decode("")
            throttleResetMessage = SessionStrings.decode("")
            decryptFailedMessage = SessionStrings.decode("")
            failureMessage = SessionStrings.decode("")
            noNetworkMessage = SessionStrings.decode("")
            clientIdValue = SessionStrings.decode("")
            userAgentParamName = SessionStrings.decode("")
            callbackParamName = SessionStrings.decode("")
            staleOpenMessage = SessionStrings.decode("")
            unexpectedStateMessage = SessionStrings.decode("")
            pingPayload = SessionStrings.decode("")
            closeReason = SessionStrings.decode("")
            identityKey = SessionStrings.decode("")
            endpointUrlOrdinal2 = SessionStrings.decode("")
            openSuffix = SessionStrings.decode("")
            closingPrefix = SessionStrings.decode("")
            contextParamName = SessionStrings.decode("")
            reasonParamName = SessionStrings.decode("")
            missingResultMessage = SessionStrings.decode("")
            decryptErrorPrefix = SessionStrings.decode("")
            alreadyOpenMessage = SessionStrings.decode("")
            delaySuffix = SessionStrings.decode("")
            storeParamName = SessionStrings.decode("")
            startMessage = SessionStrings.decode("")
            errorTag = SessionStrings.decode("")
            notConnectedMessage = SessionStrings.decode("")
            failureCodePrefix = SessionStrings.decode("")
            staleCloseMessage = SessionStrings.decode("")
            uninitializedMessage = SessionStrings.decode("")
            authKey = SessionStrings.decode("")
            payloadParamName = SessionStrings.decode("")
            dataSeparator = SessionStrings.decode("")
            endpointUrlOrdinal3 = SessionStrings.decode("")
            unauthorizedCloseReason = SessionStrings.decode("")
            backoffExhaustedMessage = SessionStrings.decode("")
            closedStateMessage = SessionStrings.decode("")
            expectedAuthValue = SessionStrings.decode("")
            backoffSuffix = SessionStrings.decode("")
            handlerParamName = SessionStrings.decode("")
            responseMessageSeparator = SessionStrings.decode("")
            decryptedPrefix = SessionStrings.decode("")
            resultSuffix = SessionStrings.decode("")
            binaryPrefix = SessionStrings.decode("")
            throttleTag = SessionStrings.decode("")
            urlSeparator = SessionStrings.decode("")
            secondKey = SessionStrings.decode("")
            responseParamName = SessionStrings.decode("")
            reconnectLogMessage = SessionStrings.decode("")
            staleFailureMessage = SessionStrings.decode("")
            clientIdKey = SessionStrings.decode("")
            receivedPrefix = SessionStrings.decode("")
            jsonResultName = SessionStrings.decode("")
            openLogMessage = SessionStrings.decode("")
            authTokenValue = SessionStrings.decode("")
            retryPrefix = SessionStrings.decode("")
            authHeaderNameValue = SessionStrings.decode("")
            closingStateMessage = SessionStrings.decode("")
            retryFailureMessage = SessionStrings.decode("")
            hexSuffix = SessionStrings.decode("")
            throttleLogMessage = SessionStrings.decode("")
            connectivityServiceName = SessionStrings.decode("")
            codeReasonSeparator = SessionStrings.decode("")
            openedStateMessage = SessionStrings.decode("")
            heartbeatLogMessage = SessionStrings.decode("")
            noReconnectMessage = SessionStrings.decode("")
            headerLogPrefix = SessionStrings.decode("")
            statusErrorPrefix = SessionStrings.decode("")
            backoffSeparator = SessionStrings.decode("")
            headerValueSeparator = SessionStrings.decode("")
            endpointUrl = SessionStrings.decode("")
            deviceIdHeaderValue = SessionStrings.decode("")
            appVersionHeaderValue = SessionStrings.decode("")
        }
    }

    /**
     * Runs on the IO coroutine that connect launches. It encodes the session manager's compatible
     * entity as the handshake for GraphQLStatusFetcher and checks the reply. It then signs the
     * reply's Base64-decoded cause and returns the reply's detail paired with the Base64
     * signature. Any exception thrown here reaches connect's catch, which marks the connection
     * FAILED.
     */
    suspend fun fetchSession(): Pair<String, String> {
        Log.info(logTag, connectStartMessage)

        val agent = sessionStore as LicenseAgent
        var encodedHandshake: String? = null
        try {
            val sessionManager = agent.clientSession.sessionManager
            // If encoding fails, the error is logged and reported with the game session id but not
            // rethrown, and encodedHandshake stays null.
            encodedHandshake = sessionManager.toBase64(sessionManager.findCompatibleEntity() as Encodable)
        } catch (e: Exception) {
            Log.errorFormat(errorTag, decryptFailedMessage, e)
            agent.logErrorEvent(
                DeviceIdStatuses.sessionFetchFailed,
                (agent.eventAgentLazy.value as GameSessionAgent).getSessionId(),
                e,
            )
        }

        val statusFetcher = GraphQLStatusFetcher(
            userAgent.graphQLRepository,
            encodedHandshake!!,
        )
        val result = statusFetcher.fetchStatus()
        // Three checks follow, and each throws RuntimeException with the reason it logged: a
        // non-OK status, a missing detail (returned as the first element), or a missing cause (the
        // data to sign).
        if (result.statusCode != StatusCode.OK) {
            val reason = statusErrorPrefix + result.statusCode
            Log.info(logTag, reason)
            throw RuntimeException(reason)
        }
        if (result.detail == null) {
            Log.info(logTag, missingSessionIdMessage)
            throw RuntimeException(missingSessionIdMessage)
        }
        if (result.cause == null) {
            Log.info(logTag, missingResultMessage)
            throw RuntimeException(missingResultMessage)
        }

        // The cause arrives Base64-encoded. Its decoded bytes are signed by the client session and
        // encoded again for the hello message.
        val rawData = Base64Util.decode(result.cause)
        var signedData: ByteArray? = null
        try {
            signedData = agent.clientSession.signData(rawData)
        } catch (e: Exception) {
            Log.errorFormat(errorTag, decryptErrorPrefix + rawData, e)
            agent.logErrorEvent(
                DeviceIdStatuses.decryptFailed,
                (agent.eventAgentLazy.value as GameSessionAgent).getSessionId(),
                e,
            )
        }

        val handshakeData: String = Base64Util.encode(signedData)
        Log.info(logTag, decryptedPrefix + result.detail)
        // buildHelloMessage uses detail as session.first and the encoded signature as
        // session.second.
        return Pair(result.detail!!, handshakeData)
    }

    /**
     * Builds the JSON hello that onOpen sends as the first frame. putOpt skips null values, so a
     * null identity or session part leaves its key out. The nonce comes from Random.nextInt(20001,
     * Int.MAX_VALUE), whose upper bound is exclusive, so it lies between 20001 and Int.MAX_VALUE -
     * 1.
     */
    internal fun buildHelloMessage(session: Pair<String, String>): String {
        val json = JSONObject()
        json.putOpt(identityKey, EchoManager.identityValue())
        json.putOpt(protocolKey, protocolValue)
        json.putOpt(clientIdKey, clientIdValue)
        json.putOpt(nonceKey, Random.nextInt(20001, Int.MAX_VALUE))
        json.putOpt(firstKey, session.first)
        json.putOpt(secondKey, session.second)
        return json.toString()
    }

    /**
     * Runs when heartbeatIntervalMs passes after a heartbeat with no message received. disconnect
     * is called with enabled true, so onClosed reconnects. Re-posting timeoutRunnable keeps the
     * idle check going; if no socket is open when it fires, sendHeartbeat only logs a warning.
     */
    private fun onHeartbeatTick() {
        Log.info(logTag, reconnectLogMessage)
        disconnect(heartbeatTimeoutReason, true, false)
        Log.info(logTag, heartbeatLogMessage)
        handler.postDelayed(timeoutRunnable, idleTimeoutMs)
    }

    /**
     * Runs from the runnable that scheduleReconnect posts. It skips the attempt if a connection
     * appeared in the meantime, and puts the delay into the reason string that connect logs.
     */
    private fun reconnectAfterDelay(delayMs: Long) {
        if (!connectionState.hasConnection) {
            connect(retryPrefix + delayMs + delaySuffix, false)
        }
    }

    /**
     * Builds a client whose cookie jar is tied to userAgent and picks the endpoint from the
     * environment's enum position. It adds the auth, device id and app version headers, then
     * starts the asynchronous OkHttp handshake with this class as listener. connect's coroutine
     * calls it with the hello as payload.
     */
    internal fun openSocket(active: Boolean, payload: String?) {
        val client = OkHttpClient()
            .newBuilder()
            .cookieJar(UserAgentCookieJar(userAgent))
            .build()

        // Endpoint depends on the environment's position; unknown positions use the default.
        val baseUrl = when (EndpointResolver.resolveEnvironment(appContext).ordinal) {
            0 -> endpointUrl
            1 -> endpointUrlOrdinal1
            2 -> endpointUrlOrdinal2
            3 -> endpointUrlOrdinal3
            else -> endpointUrl
        }

        Log.info(logTag, connectUrlPrefix + baseUrl + urlSeparator + authToken)

        val request = Request.Builder()
            .url(baseUrl!!)
            .addHeader(authHeaderName, authToken)
            .addHeader(deviceIdHeaderName, deviceId)
            .addHeader(appVersionHeaderName, appVersion)
            .build()

        // Records the forced flag that connect passed in; onOpen later clears it to false.
        connectionState.active = active
        request.headers.forEach { (name, value) ->
            Log.info(logTag, headerLogPrefix + name + headerValueSeparator + value)
        }

        // Sets the traffic-statistics tag of the calling thread to 0.
        TrafficStats.setThreadStatsTag(0)
        // check throws IllegalStateException while a socket is still held. Inside connect's
        // coroutine, that exception marks the connection FAILED.
        check(socket == null) { alreadyConnectedMessage }

        // newWebSocket returns at once and connects in the background; onOpen reads pendingPayload
        // when the handshake completes.
        socket = client.newWebSocket(request, this)
        pendingPayload = payload
    }

    /**
     * Runs after idleTimeoutMs of silence. It arms heartbeatRunnable before sending, so
     * onHeartbeatTick closes the socket unless onMessage sees any frame within heartbeatIntervalMs
     * and cancels it. When no socket or hello payload is held, it only warns.
     */
    private fun sendHeartbeat() {
        if (socket == null || pendingPayload == null) {
            Log.warn(logTag, notConnectedMessage)
            return
        }
        handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs)
        socket?.send(heartbeatMessage)
    }

    /**
     * The arguments are, in order, 1000 ms, jitter 0.5, multiplier 2.0, then 60000 ms and 900000
     * ms, all taken from the fields set in init.
     */
    private fun createBackoffPolicy(): RetryBackoff {
        return RetryBackoff(initialDelayMs, jitterFactor, delayMultiplier, retryDelayMs, maxRetryDelayMs)
    }

    /**
     * Delays of zero or less are ignored. Removing the previous runnable first keeps only one
     * delayed reconnect queued, so a newer backoff delay replaces an older one.
     */
    internal fun scheduleReconnect(delay: Long) {
        if (delay <= 0) return
        reconnectRunnable?.let { handler.removeCallbacks(it) }
        val runnable = Runnable { reconnectAfterDelay(delay) }
        reconnectRunnable = runnable
        handler.postDelayed(runnable, delay)
    }

    /**
     * Every connect goes through this synchronized entry point, including reconnects from
     * onClosed, onFailure and scheduled retries. After the throttle and the already-connected
     * check, it sets CONNECTING and returns at once. The session fetch and socket open run on a
     * new IO coroutine outside the lock, and any exception there sets FAILED without scheduling a
     * retry.
     */
    @Synchronized
    internal fun connect(reason: String, forced: Boolean) {
        Log.info(logTag, connectRequestPrefix + reason)

        // Stop after more than 10 connect requests inside one limiter window.
        rateLimiter.count++
        if (rateLimiter.count == 1) {
            // The first counted call opens the window. With the one-minute window, calls 1 to 10
            // proceed and call 11 at 30 s is dropped. A call at 70 s makes the count 12, but its
            // window has expired, so the reset below sets the count to 0 and the call proceeds.
            // The call after that makes the count 1 and opens a new window.
            rateLimiter.windowStart = System.currentTimeMillis()
        }
        if (rateLimiter.count > 10 &&
            System.currentTimeMillis() - rateLimiter.windowStart <= rateLimiter.windowMs
        ) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis() - rateLimiter.windowStart,
            )
            Log.errorFormat(throttleTag, throttleLogMessage, rateLimiter.count, seconds)
            Log.debug(logTag, throttleStoppedMessage)
            return
        }
        // This only resets the count; windowStart keeps its old value until the next call brings
        // the count back to 1.
        if (System.currentTimeMillis() - rateLimiter.windowStart > rateLimiter.windowMs) {
            Log.debug(throttleTag, throttleResetMessage)
            rateLimiter.count = 0
        }
        // When ConnectionState reports a connection, no second socket is started and the status is
        // left unchanged.
        if (connectionState.hasConnection) {
            Log.info(logTag, alreadyOpenMessage)
            return
        }
        connectionState.status = ConnectionStatus.CONNECTING
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val session = fetchSession()
                val helloMessage = buildHelloMessage(session)
                openSocket(forced, helloMessage)
            } catch (e: Exception) {
                Log.info(logTag, e.toString())
                connectionState.status = ConnectionStatus.FAILED
            }
        }
    }

    /**
     * Closes the current socket and clears socket and pendingPayload, so later callbacks for it
     * are ignored, except onClosed, which also accepts events while socket is null. onClosed reads
     * the enabled flag to decide whether to reconnect, and reuses active as the forced flag for
     * that reconnect. Only heartbeatRunnable is removed; timeoutRunnable stays posted.
     */
    @Synchronized
    fun disconnect(reason: String?, enabled: Boolean, active: Boolean) {
        Log.info(logTag, closePrefix + reason)
        connectionState.status = ConnectionStatus.CLOSING
        // endTime is zeroed here and set again in onOpen before elapsedTime is logged.
        connectionState.endTime = 0L
        connectionState.active = active
        connectionState.enabled = enabled
        handler.removeCallbacks(heartbeatRunnable)
        // close only starts the closing handshake. OkHttp delivers onClosed later, after socket
        // has already been set to null.
        socket?.close(normalCloseCode, reason)
        socket = null
        pendingPayload = null
        // callback.onClose runs on every disconnect, including those that lead straight to a
        // reconnect.
        callback.onClose()
    }

    /**
     * The initialized flag makes repeat calls return at once. The first call registers the
     * visibility listener, the static network-change hook, the user-agent listener and a system
     * network callback.
     */
    fun start() {
        if (initialized.get()) return
        initialized.set(true)

        Log.info(logTag, startMessage)

        eventBus.addVisibilityListener(configListener)
        NetworkChangeListener.register(this)
        userAgent.addListener(networkChangeListener)
        Log.info(logTag, networkCallbackMessage)

        try {
            val manager = appContext.getSystemService(
                connectivityServiceName,
            ) as ConnectivityManager
            // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET, so the callback tracks
            // networks that offer internet access.
            val request = android.net.NetworkRequest.Builder()
                .addCapability(12)
                .build()
            manager.registerNetworkCallback(request, NetworkChangeCallback(this))
        } catch (error: Throwable) {
            Log.exceptionFormat(logTag, error, networkErrorTag)
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.network,
                    ErrorDetails(
                        networkErrorTag,
                        networkErrorTag,
                        null,
                        Log.stackTraceOf(error),
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                ),
            )
        }
    }

    /**
     * Unlike the other callbacks, this check also passes when socket is null, which is the usual
     * state after disconnect cleared it. Each close increments attempts. When disconnect left
     * enabled true, startTime is stamped and connect runs again with the saved active flag, still
     * subject to connect's throttle.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (socket != null && socket != webSocket) {
            Log.verbose(logTag, staleCloseMessage)
            return
        }
        Log.info(logTag, closedPrefix + code + codeReasonSeparator + reason)
        connectionState.status = ConnectionStatus.CLOSED
        val attempts = connectionState.attempts + 1
        connectionState.attempts = attempts
        if (connectionState.enabled) {
            connectionState.startTime = SystemClock.elapsedRealtime()
            Log.info(logTag, reconnectAfterCloseMessage)
            connect(reconnectReason, connectionState.active)
        } else {
            Log.warn(logTag, noReconnectMessage)
        }
    }

    /**
     * Runs when the peer starts closing the current socket. If the status is already CLOSING or
     * CLOSED, nothing more is done. Any other status means the other side closed first, so
     * disconnect answers with enabled true, which makes onClosed reconnect.
     */
    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        if (socket != webSocket) {
            Log.verbose(logTag, staleClosingPrefix + code + codeReasonSeparator + reason)
            return
        }
        Log.info(logTag, closingPrefix + code + codeReasonSeparator + reason)
        when (connectionState.status!!) {
            ConnectionStatus.CLOSING -> {
                Log.info(logTag, closingStateMessage)
                return
            }
            ConnectionStatus.CLOSED -> {
                Log.info(logTag, closedStateMessage)
                return
            }
            else -> {
                disconnect(closeReason, true, false)
                return
            }
        }
    }

    /**
     * Marks the connection FAILED, logs the HTTP code and message when a response exists, then
     * disconnects with reconnect enabled. Without network it stops there. Otherwise failures
     * grows, and it is reset to 0 only when a ping arrives in onMessage.
     */
    override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
        if (socket != webSocket) {
            Log.verbose(logTag, staleFailureMessage)
            return
        }
        connectionState.status = ConnectionStatus.FAILED
        if (response != null) {
            Log.exception(
                logTag,
                throwable,
                failureCodePrefix + response.code + responseMessageSeparator + response.message,
            )
        } else {
            Log.exceptionFormat(logTag, throwable, failureMessage)
        }
        disconnect(failureReason, true, false)
        // Returning here skips the increment below, so failures while offline use none of the
        // retry budget.
        if (!ConnectivityUtil.isNetworkAvailable(appContext)) {
            Log.info(logTag, noNetworkMessage)
            return
        }
        val responseCode = response?.code
        connectionState.failures++
        if (responseCode != null && responseCode == 401) {
            // A 401 bypasses both the retry count and the backoff; only connect's throttle limits
            // these reconnects.
            Log.info(logTag, unauthorizedMessage)
            Log.errorFormat(authTag, unauthorizedLogFormat, unauthorizedMessage)
            CrashReporter.reportException(Throwable(unauthorizedMessage))
            connect(unauthorizedCloseReason, false)
        } else {
            Log.verbose(logTag, retryFailureMessage)
            // For example, failures 1, 2 and 3 each reconnect at once with an attempt label; the
            // fourth failure moves on to the branches below.
            if (connectionState.failures < maxRetries) {
                connect(
                    retryAttemptPrefix + connectionState.failures + retryOfSeparator +
                        maxRetries + ")",
                    false,
                )
            } else if (!ConnectivityUtil.isNetworkAvailable(appContext)) {
                Log.info(logTag, noNetworkRetryMessage)
            } else if (!backoffPolicy.isWithinWindow()) {
                // Once the backoff window no longer allows retries, the socket stays closed and
                // nothing is scheduled until connect is called again.
                Log.warn(logTag, backoffExhaustedMessage)
            } else {
                // The delay comes from the policy, and scheduleReconnect replaces any reconnect
                // that is already queued.
                val delay = backoffPolicy.nextDelay()
                Log.info(
                    logTag,
                    backoffPrefix + maxRetries + backoffSeparator + delay + backoffSuffix,
                )
                scheduleReconnect(delay)
            }
        }
    }

    /**
     * Any text frame from the current socket restarts the idle timer: both runnables are removed
     * and timeoutRunnable is posted again, which also cancels a pending heartbeat deadline. The
     * trimmed text is then compared with the ping and heartbeat strings and checked as a JSON auth
     * reply; anything else goes to callback.onMessage.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (socket != webSocket) {
            Log.verbose(logTag, staleMessageNote)
            return
        }
        Log.info(logTag, receivedPrefix + text)
        handler.removeCallbacks(heartbeatRunnable)
        handler.removeCallbacks(timeoutRunnable)
        Log.info(logTag, heartbeatLogMessage)
        handler.postDelayed(timeoutRunnable, idleTimeoutMs)

        val trimmed = text.trim()
        // A ping resets failures to 0, restoring the immediate-retry budget. It then closes the
        // socket with reconnect enabled, so onClosed opens a new one.
        if (trimmed == pingMessage) {
            Log.verbose(logTag, pingReceivedMessage)
            pingCounter.closeCount++
            connectionState.failures = 0
            disconnect(pongReason, true, false)
            return
        }
        // A heartbeat echo is only counted and is not forwarded to the callback.
        if (trimmed == heartbeatMessage) {
            Log.info(logTag, pongLogMessage)
            pingCounter.pingCount++
            return
        }
        try {
            val json = JSONObject(text)
            // All three fields must match: identity and protocol exactly, and auth ignoring case.
            // Only then is the state set to CONNECTED and dispatched to the callback instead of
            // the text being forwarded.
            if (json.optString(identityKey) == EchoManager.identityValue() &&
                json.optString(protocolKey) == protocolValue &&
                json.optString(authKey).equals(expectedAuthValue, ignoreCase = true)
            ) {
                Log.info(logTag, authSuccessMessage)
                connectionState.status = ConnectionStatus.CONNECTED
                callback.dispatch(connectionState)
                return
            }
        } catch (error: JSONException) {
            // Text that is not JSON is logged here and still reaches callback.onMessage below, as
            // does JSON that fails the auth match.
            Log.errorFormat(logTag, parseErrorMessage + text, error)
        }
        callback.onMessage(text)
    }

    /**
     * Binary frames are only logged, as hex for the current socket; they never reach the callback
     * and do not touch the timers.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val message = if (socket != webSocket) {
            staleMessageNote
        } else {
            binaryPrefix + bytes.hex() + hexSuffix
        }
        Log.verbose(logTag, message)
    }

    /**
     * Sends the hello stored by openSocket as the first frame. The status stays CONNECTING until
     * onMessage sees the auth reply. endTime is stamped, backoffPolicy.reset is called so the next
     * series of failures starts over, and the forced flag is cleared.
     */
    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (socket != webSocket) {
            Log.verbose(logTag, staleOpenMessage)
            return
        }
        Log.info(logTag, openLogMessage)
        pendingPayload?.let {
            Log.info(logTag, pendingSendPrefix)
            webSocket.send(it)
        }
        connectionState.status = ConnectionStatus.CONNECTING
        connectionState.endTime = SystemClock.elapsedRealtime()
        backoffPolicy.reset()
        Log.info(logTag, openedStateMessage + connectionState.elapsedTime + openSuffix)
        connectionState.active = false
    }
}
