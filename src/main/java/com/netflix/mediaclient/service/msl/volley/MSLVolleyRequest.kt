/*
 * Base class for MSL-backed network requests that carry a result of type T. buildHeaders assembles
 * the outgoing headers: request id, stored cookies, language, retry count, send time and client
 * id. parseNetworkResponse saves session cookies from replies. Failures go through
 * parseNetworkError, which maps them to StatusCodeError, and then deliverError, which logs a
 * network event and passes the status to onMslError; successes go through deliverResponse to
 * deliverSuccess. initUrl should run before the first header or URL query, and the companion's
 * string constants are set when the class loads, before any instance logs.
 */
package com.netflix.mediaclient.service.msl.volley

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import app.diagnostics.LogAgent
import app.drm.license.LicenseAgent
import app.drm.license.MslAgent
import app.error.ErrorCategory
import app.identity.ResponseData
import app.lifecycle2.MessageStatusError
import app.request.AgentInterceptor
import app.session.MslContext
import app.session.TokenData
import com.netflix.android.volley.AuthFailureError
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.CloudSaveClient
import com.netflix.mediaclient.util.HeaderUtils
import com.netflix.mediaclient.util.SocialRelationship
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import games.sdk.AnimationSpecs
import app.network.CookieUtils
import storage.Constants
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import java.util.UUID

/**
 * Subclasses supply buildMslRequest, onMslError, deliverSuccess and cancelRequest; the final
 * overrides here fix the shared delivery, error and header behaviour they all inherit.
 */
abstract class MSLVolleyRequest<T> : Request<T>, MSLRequest {
    
    @JvmField var mslContext: LogAgent? = null
    @JvmField var mslStore: MslContext? = null
    /**
     * Cast to LicenseAgent in handleMslError, so any object stored here must also be a
     * LicenseAgent.
     */
    @JvmField var errorMapper: MslAgent? = null
    @JvmField var credentialRegistry: MSLUserCredentialRegistry? = null
    /**
     * When null, buildHeaders skips the cookie values and the Cookie header is still added, as an
     * empty string.
     */
    @JvmField var context: Context? = null
    @JvmField var mslClient: AgentInterceptor? = null
    /**
     * Checked for readiness and login state in logoutIfLoggedIn, which casts it to Agent, and
     * asked for the app language in buildHeaders.
     */
    @JvmField var userAgent: UserAgent? = null
    
    @JvmField var path: String? = null
    /**
     * Hash of the URL's host after initUrl (0 when the URL is empty or has no host), but of the
     * whole new URL string after a(url); o() returns it.
     */
    @JvmField var urlHash: Int = 0
    /**
     * Random per instance, but buildHeaders replaces it with the id already in the header map when
     * the two differ.
     */
    @JvmField var requestId: UUID
    @JvmField var cachedData: String? = null
    /**
     * Filled on the first getHeaders call and returned on every later one, so values written by
     * buildHeaders persist across calls.
     */
    @JvmField var cachedHeaders: MutableMap<String, String>? = null
    /**
     * Set only once by initUrl; a(url) later replaces it with Request.a of the old and new values.
     */
    @JvmField var url: String? = null
    @JvmField var cachedTimestamp: Long = 0
    /**
     * Must be set before logoutIfLoggedIn runs while the user agent is not ready, because it is
     * dereferenced with !!.
     */
    @JvmField var handler: Handler? = null
    /**
     * Holds a start timestamp until delivery; deliverError and deliverResponse then overwrite it
     * with the elapsed time.
     */
    @JvmField var startTimeMillis: Long = 0
    @JvmField var config: Any? = null
    @JvmField var responseId: String? = null
    @JvmField var requestDuration: Long = 0
    @JvmField var sessionStartTime: Long = 0

    val requestUrl: String? get() = url
    val requestPath: String? get() = path

    /** Sets the URL from the agent's configuration; the subclasses that have one override it. */
    open fun setupUrl() {}

    open fun getRequestBody(): String? = null

    open fun getRequestOptions(): Any? = null

    /**
     * Passes method 1 to the Volley base, which is POST in Volley's numbering, then takes a fresh
     * request id and start time.
     */
    constructor() : super(1) {
        t()
        this.requestId = UUID.randomUUID()
        this.startTimeMillis = AnimationSpecs.INSTANCE.elapsedRealtime()
    }

    abstract fun buildMslRequest(params: HashMap<String, String>): ResponseData?
    
    override fun parseNetworkResponse(response: NetworkResponse): Response<T>? {
        // headers can be null, in which case rawCookies is null and both cookie lookups get no
        // input.
        val headers = response.headers
        val rawCookies = headers?.get(responseHeaderKey)
        
        // The same header value is searched twice, once for each cookie name, and each cookie is
        // stored only if it is non-empty.
        val sessionCookie = CookieUtils.findCookieValue(sessionCookieName, rawCookies)
        val primaryCookie = CookieUtils.findCookieValue(primaryCookieName, rawCookies)
        
        if (!StringUtils.isEmpty(sessionCookie)) {
            CookieUtils.persistSession(sessionCookie)
        }
        if (!StringUtils.isEmpty(primaryCookie)) {
            CookieUtils.persistCookie(primaryCookie)
        }
        
        // Always returns null here, after storing the cookies.
        return null
    }

    /**
     * Final, so every failure of every subclass is logged and reported the same way before
     * reaching onMslError.
     */
    final override fun deliverError(error: VolleyError) {
        val message = errorPrefix + error.message
        Log.warn(logTag, message)
        
        // The raw body is logged only when the error carries a network response; errors such as
        // timeouts have none.
        error.networkResponse?.let { networkResponse ->
            val body = String(networkResponse.data)
            Log.debug(logTag, responseBodyPrefix + body)
        }
        
        // Turns the start time into a duration; for example a start of 10000 and a current value
        // of 10450 leaves 450.
        startTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis
        
        // CloudSaveClient.toErrorStatus gives the status whose value and name fill the error
        // details of the logged event.
        val statusCode = CloudSaveClient.toErrorStatus(error)
        val eventError = ErrorOccurred(
            null,
            ErrorType.network,
            ErrorDetails(
                statusCode.status.value.toString(),
                statusCode.status.name,
                null,
                Log.getStackTraceString(error),
                null
            ),
            NetflixPlatformProvider.gamePlaySessionId
        )
        Logger.logEvent(eventError)
        
        // Reached after the event is logged, so the subclass hook sees the same status that was
        // reported.
        onMslError(statusCode)
    }

    abstract fun onMslError(statusCode: MessageStatusError?)
    
    /**
     * Logs the MSL error. Only the two reauth categories lead to a logout; every other category is
     * handed to the error mapper for a code.
     */
    fun handleMslError(exception: MslErrorException) {
        val errorResponse = exception.a
        // With no error data there is nothing to classify, so it logs with the exception and
        // stops.
        if (errorResponse == null) {
            Log.error(logTag, nullErrorMessage, exception)
            return
        }
        
        // An error without a category is logged with its message and internal code only, and
        // nothing further happens.
        if (errorResponse.category == null) {
            Log.debug(logTag, exception, mslErrorNoStatusMessage, errorResponse.message, errorResponse.internalCode)
            return
        }
        
        Log.debug(logTag, exception, mslErrorMessage, errorResponse.message, errorResponse.internalCode, 
            errorResponse.category.name, errorResponse.category.code())
        
        val category = exception.a.category
        Log.debug(logTag, mslErrorNameMessage, category.name)
        
        // USER_REAUTH and USERDATA_REAUTH both mean the user's credentials need renewing, so the
        // only action is to log out a logged-in user.
        when (category) {
            ErrorCategory.USER_REAUTH, ErrorCategory.USERDATA_REAUTH -> {
                logoutIfLoggedIn()
            }
            else -> {
                // The mapper may return null, which is logged as an unknown error instead of a
                // mapped code.
                val errorCode = (errorMapper as LicenseAgent).handleMslError(exception)
                errorCode?.let {
                    Log.e(logTag, mslErrorFormat, category.name, it.code)
                } ?: run {
                    Log.debug(logTag, unknownErrorMessage, category.name)
                }
            }
        }
    }

    @Throws(StatusCodeError::class)
    fun checkStatusCode(response: TokenData) {
        // The value checked is TokenData.version, and only 404 raises; for example 200 or 500 pass
        // without a throw.
        val statusCode = response.version
        Log.debug(logTag, statusLogMessage, statusCode)
        
        // The message formats the status together with the current url, which is null if initUrl
        // was never called.
        if (statusCode == 404) {
            val message = String.format(notFoundFormat, statusCode, url)
            throw StatusCodeError(StatusCode.NOT_FOUND, message)
        }
    }

    abstract fun deliverSuccess(response: Any?)

    final override fun deliverResponse(response: T) {
        // Same duration step as in deliverError, then the latency is logged with the concrete
        // subclass name before deliverSuccess runs.
        startTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis
        val message = latencyPrefix + startTimeMillis + timingSeparator + this.javaClass.simpleName
        Log.debug(logTag, message)
        deliverSuccess(response)
    }

    /**
     * Synchronized, so concurrent reauth errors on one request run these checks one at a time.
     */
    @Synchronized
    fun logoutIfLoggedIn() {
        Log.info(logTag, reauthMessage)
        
        // If the user agent is not ready yet, the check is deferred: a listener is registered
        // through the handler for when UserAgent becomes ready.
        if (!(userAgent as Agent).isReady) {
            Log.debug(logTag, agentNotReadyMessage)
            val r = Runnable {
                NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, AchievementStateLookup(this))
            }
            handler!!.post(r)
        } else {
            Log.debug(logTag, loginCheckMessage)
            
            // Logout is requested only for a logged-in user; otherwise just a warning is logged.
            if (userAgent!!.isUserLoggedIn()) {
                Log.debug(logTag, logoutMessage)
                userAgent!!.requestMslLogout()
            } else {
                Log.warn(logTag, notLoggedInMessage)
            }
        }
    }

    /**
     * Final mapping of Volley failures. Causes are checked first, then HTTP status for
     * ServerError; anything else is returned unchanged.
     */
    final override fun parseNetworkError(volleyError: VolleyError): VolleyError {
        val cause = volleyError.cause
        var error: StatusCode? = when (cause) {
            is UnknownHostException -> StatusCode.UNKNOWN_HOST
            is ConnectException -> StatusCode.CONNECTION_FAILED
            is SocketTimeoutException -> StatusCode.SOCKET_TIMEOUT
            else -> null
        }
        
        // Looks one level deeper, so a VolleyError whose cause wraps a SocketTimeoutException
        // still maps to SOCKET_TIMEOUT; deeper nesting is not searched.
        if (error == null) {
            val nestedCause = volleyError.cause?.cause
            error = when (nestedCause) {
                is UnknownHostException -> StatusCode.UNKNOWN_HOST
                is ConnectException -> StatusCode.CONNECTION_FAILED
                is SocketTimeoutException -> StatusCode.SOCKET_TIMEOUT
                else -> null
            }
        }
        
        // A matched network cause wins over any HTTP status, and the StatusCodeError keeps the
        // direct cause.
        return error?.let { StatusCodeError(it, volleyError.cause) } ?: run {
            when (volleyError) {
                is ServerError -> {
                    // 413, 404 and 502 get their own codes; any other server status, for example
                    // 500, becomes SERVER_ERROR wrapping the original error.
                    when (volleyError.networkResponse.statusCode) {
                        413 -> StatusCodeError(StatusCode.PAYLOAD_TOO_LARGE)
                        404 -> StatusCodeError(StatusCode.NOT_FOUND)
                        502 -> StatusCodeError(StatusCode.BAD_GATEWAY)
                        else -> StatusCodeError(StatusCode.SERVER_ERROR, volleyError)
                    }
                }
                else -> volleyError
            }
        }
    }

    /**
     * Only the first call takes effect; later calls log and leave url, path and urlHash as they
     * were.
     */
    fun initUrl(urlString: String?) {
        val shouldInit = this.url == null
        
        if (!shouldInit) {
            Log.debug(logTag, alreadySetMessage)
            return
        }
        
        this.url = urlString
        var hostHash = 0
        
        // An empty or null URL skips parsing, so path stays unset and urlHash ends as 0.
        if (!TextUtils.isEmpty(this.url)) {
            val uri = Uri.parse(this.url)
            val host = uri.host
            this.path = uri.path
            
            // Strips the four-character prefix from the path
            if (path!!.startsWith(pathPrefix)) {
                this.path = path!!.substring(4)
            }
            // A URL with no host, such as a relative one, gives a hash of 0.
            hostHash = host?.hashCode() ?: 0
        }
        
        this.urlHash = hostHash
    }

    override fun getBodyContentType(): String = bodyContentType

    /**
     * Final, so subclasses add headers through buildHeaders, which writes into this cached map.
     */
    final override fun getHeaders(): MutableMap<String, String> {
        if (cachedHeaders != null) {
            return cachedHeaders!!
        }
        
        // The shared empty map is immutable, so a fresh map is cached instead
        val emptyMap = Collections.emptyMap<String, String>()
        val headers = if (emptyMap == null || emptyMap === Collections.EMPTY_MAP) {
            HashMap<String, String>()
        } else {
            emptyMap as MutableMap<String, String>
        }
        
        cachedHeaders = headers
        return headers
    }

    open fun getBodyString(): String? {
        // Method 0 sends no body; every other method uses getQueryString.
        return when (method) {
            0 -> null
            else -> getQueryString()
        }
    }

    /**
     * Returns a new SocialRelationship on each call, so entries put into it are not kept.
     */
    final override fun getParams(): MutableMap<String, String> {
        return SocialRelationship()
    }

    /**
     * Returns urlHash as set by initUrl or a(url).
     */
    final override fun o(): Int {
        return urlHash
    }

    final override fun p(): String? {
        return url
    }

    /**
     * Combines the old and new URL through Request.a, while the hash is taken from the argument
     * string alone, not from the combined URL.
     */
    final override fun a(url: String) {
        this.url = Request.a(this.url, url)
        urlHash = url.hashCode()
    }

    abstract fun cancelRequest()

    open fun buildHeaders(): MutableMap<String, String> {
        // On AuthFailureError it logs and carries null forward into the !! on the next step.
        val headers = try {
            getHeaders()
        } catch (e: AuthFailureError) {
            Log.error(logTag, authFailureMessage, *arrayOf<Any?>(e))
            null
        }
        
        // An existing request-id header wins: if it differs from requestId, the field is parsed
        // from it, and UUID.fromString throws on text that is not a UUID.
        if (headers!!.keys.contains(requestIdKey)) {
            val existingId = headers[requestIdKey]
            if (!StringUtils.isEqual(requestId.toString(), existingId)) {
                this.requestId = UUID.fromString(existingId)
            }
        } else {
            // Otherwise the header is set from this instance's requestId.
            val newId = "" + requestId
            headers.put(requestIdKey, newId)
        }
        
        // Both cookie values come from CookieUtils.getCookieString(), the store that
        // parseNetworkResponse writes to.
        val cookieBuilder = StringBuilder()
        
        if (this.context != null) {
            val primaryValue = CookieUtils.findCookieValue(
                primaryCookieName,
                CookieUtils.getCookieString()
            )
            val sessionValue = CookieUtils.findCookieValue(
                sessionCookieName,
                CookieUtils.getCookieString()
            )
            
            // The separator is appended only after the first value, so with only the session
            // cookie the header holds just its label and value.
            if (!StringUtils.isEmpty(primaryValue)) {
                cookieBuilder.append(hostLabel).append(primaryValue)
                cookieBuilder.append(labelSeparator)
            }
            
            if (!StringUtils.isEmpty(sessionValue)) {
                cookieBuilder.append(secondaryHeaderLabel).append(sessionValue)
            }
        }
        
        // Set even when no cookies were found, giving an empty value.
        headers.put(cookieHeaderKey, cookieBuilder.toString())
        
        val language = userAgent?.getCurrentAppLanguage()
        // Language may be null when userAgent is null, and it is passed to HeaderUtils together
        // with the default constants.
        HeaderUtils.addLanguageHeaders(this.context, headers, Constants.DEFAULTS, language)
        
        // With l present the header is its b() plus one, so b() returning 0 sends "1"; without l
        // the header is an empty string.
        this.l?.let {
            val retryCount = it.b() + 1
            headers.put(retryCountKey, retryCount.toString())
        } ?: run {
            headers.put(retryCountKey, "")
        }
        
        // Wall-clock milliseconds at header build time, unlike the elapsed-time values used for
        // latency.
        headers.put(requestTimeKey, System.currentTimeMillis().toString())
        headers.put(clientIdKey, clientValue)
        
        return headers
    }

    companion object {
        /**
         * Runs on class load, so every lateinit constant is assigned before any method logs or
         * builds headers.
         */
        init {
            initEncodedStrings(false)
        }

        private lateinit var logTag: String
        private lateinit var errorPrefix: String
        private lateinit var queryErrorMessage: String
        private lateinit var volleyErrorParamName: String
        private lateinit var responseBodyPrefix: String
        private lateinit var nullErrorMessage: String
        private lateinit var encodeErrorMessage: String
        private lateinit var statusLogMessage: String
        private lateinit var reauthMessage: String
        private lateinit var loginCheckMessage: String
        private lateinit var logoutMessage: String
        private lateinit var notLoggedInMessage: String
        private lateinit var notFoundFormat: String
        private lateinit var agentNotReadyMessage: String
        private lateinit var mslErrorNoStatusMessage: String
        private lateinit var mslErrorMessage: String
        private lateinit var mslErrorNameMessage: String
        private lateinit var mslErrorFormat: String
        private lateinit var unknownErrorMessage: String
        private lateinit var authFailureMessage: String
        private lateinit var latencyPrefix: String
        private lateinit var hostLabel: String
        private lateinit var primaryCookieName: String
        private lateinit var labelSeparator: String
        private lateinit var sessionCookieName: String
        private lateinit var secondaryHeaderLabel: String
        private lateinit var cookieHeaderKey: String
        private lateinit var responseHeaderKey: String
        private lateinit var charsetName: String
        private lateinit var nullParameterName: String
        private lateinit var requestIdKey: String
        private lateinit var requestTimeKey: String
        private lateinit var retryCountKey: String
        private lateinit var clientIdKey: String
        private lateinit var clientValue: String
        private lateinit var bodyContentType: String
        private lateinit var timingSeparator: String
        private lateinit var alreadySetMessage: String
        private lateinit var pathPrefix: String
        
        /**
         * Walks the cause chain and returns the first IOException. If none is found it returns the
         * innermost throwable, for example the IllegalStateException behind a RuntimeException,
         * and it returns null for null.
         */
        @JvmStatic
        fun findIoCause(exception: Throwable?): Throwable? {
            if (exception == null) return null
            if (exception is IOException) return exception
            if (exception.cause == null) return exception
            return findIoCause(exception.cause)
        }
        
        @JvmStatic
        fun getQueryString(): String? {
            try {
                val params = SocialRelationship()
                // An empty map also gives null, not an empty string.
                return if (params.backingMap.size > 0) {
                    encodeQuery(params)
                } else {
                    null
                }
            } catch (e: Throwable) {
                Log.error(logTag, queryErrorMessage, e)
                return null
            }
        }
        
        @JvmStatic
        fun encodeQuery(params: SocialRelationship): String {
            val queryBuilder = StringBuilder()
            
            try {
                for (entry in params.entries) {
                    if (entry.value != null) {
                        queryBuilder.append(URLEncoder.encode(entry.key as String, charsetName))
                        queryBuilder.append('=')
                        queryBuilder.append(URLEncoder.encode(entry.value as String, charsetName))
                        // Every pair ends with '&', so {a=1, b=2} encodes as "a=1&b=2&" with a
                        // trailing separator.
                        queryBuilder.append('&')
                    }
                }
                return queryBuilder.toString()
            } catch (e: Exception) {
                // Encoding failures, including an unsupported charset name, are rethrown unchecked
                // with the cause attached.
                throw RuntimeException(encodeErrorMessage, e)
            }
        }
        
        // Decodes the string constants used by this class
        @JvmStatic
        fun initEncodedStrings(reinit: Boolean) {
            // With reinit true it first runs the whole assignment once with false, then assigns
            // every constant again below.
            if (reinit) {
                initEncodedStrings(false)
            }
            
            hostLabel = AchievementStateLookup.decode("")
            responseHeaderKey = AchievementStateLookup.decode("")
            logTag = AchievementStateLookup.decode("")
            labelSeparator = AchievementStateLookup.decode("")
            sessionCookieName = AchievementStateLookup.decode("")
            timingSeparator = AchievementStateLookup.decode("")
            mslErrorMessage = AchievementStateLookup.decode("")
            queryErrorMessage = AchievementStateLookup.decode("")
            clientValue = AchievementStateLookup.decode("")
            agentNotReadyMessage = AchievementStateLookup.decode("")
            mslErrorFormat = AchievementStateLookup.decode("")
            nullErrorMessage = AchievementStateLookup.decode("")
            encodeErrorMessage = AchievementStateLookup.decode("")
            nullParameterName = AchievementStateLookup.decode("")
            latencyPrefix = AchievementStateLookup.decode("")
            authFailureMessage = AchievementStateLookup.decode("")
            pathPrefix = AchievementStateLookup.decode("")
            clientIdKey = AchievementStateLookup.decode("")
            logoutMessage = AchievementStateLookup.decode("")
            loginCheckMessage = AchievementStateLookup.decode("")
            errorPrefix = AchievementStateLookup.decode("")
            mslErrorNoStatusMessage = AchievementStateLookup.decode("")
            volleyErrorParamName = AchievementStateLookup.decode("")
            charsetName = AchievementStateLookup.decode("")
            requestTimeKey = AchievementStateLookup.decode("")
            requestIdKey = AchievementStateLookup.decode("")
            statusLogMessage = AchievementStateLookup.decode("")
            reauthMessage = AchievementStateLookup.decode("")
            secondaryHeaderLabel = AchievementStateLookup.decode("")
            responseBodyPrefix = AchievementStateLookup.decode("")
            unknownErrorMessage = AchievementStateLookup.decode("")
            primaryCookieName = AchievementStateLookup.decode("")
            mslErrorNameMessage = AchievementStateLookup.decode("")
            notFoundFormat = AchievementStateLookup.decode("")
            bodyContentType = AchievementStateLookup.decode("")
            cookieHeaderKey = AchievementStateLookup.decode("")
            notLoggedInMessage = AchievementStateLookup.decode("")
            retryCountKey = AchievementStateLookup.decode("")
            alreadySetMessage = AchievementStateLookup.decode("")
        }
    }
}
