/*
 * Sends a named GraphQL-style operation as an MSL message through a Volley request and turns the
 * reply into a result. buildHeaders adds two fixed headers around the subclass hook,
 * buildMslRequest calls sendRequest, which merges the extra headers, wraps the JSON body in an
 * Envelope, attaches the user credentials and sends it through the session's codec.
 * parseNetworkResponse then logs the timing headers, wraps the reply in TokenData and runs
 * parseResponse, which checks the status and delegates to the subclass's parseData. Instances keep
 * responseId and requestDuration from the last reply, and the companion's strings are assigned
 * when the class loads.
 */
package com.netflix.mediaclient.service.msl.volley

import android.os.SystemClock
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import config.ServiceConfig
import encoding.CryptoContext
import app.error.Envelope
import message.MessageContext
import org.json.JSONException
import org.json.JSONObject
import payload.EmptyPayload
import resources.RequestResources
import app.session.AbstractSession
import session.MslCall
import session.Session
import app.session.TokenData
import transport.HttpRequestContext
import app.identity.ResponseData
import app.strings.StringDecoder
import transport.ResponseReader
import transport.SessionResponseReader
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections

/**
 * The value delivered to Volley is the String returned by parseData, cast unchecked to T, so T has
 * to be a type that String satisfies.
 */
abstract class GraphQLMSLVolleyRequest<T> : MSLVolleyRequest<T>() {

    /**
     * Becomes the only entry of the JSON body built by getRequestBody, under operationKey.
     */
    abstract fun getOperationName(): String

    /**
     * Called by buildHeaders after the first fixed header and before the second; it receives no
     * map.
     */
    abstract fun onPrepareHeaders()

    /** Headers that the operation adds to the message. */
    open val requestHeaders: MutableMap<String, String>? get() = null

    /** 0 for a query, anything else for a mutation. */
    open val requestMethod: Int get() = method

    /** The operation's endpoint path inside the message. */
    open val endpoint: String? get() = requestPath

    /**
     * Passed into the MessageContext in sendRequest as the user-authentication flag.
     */
    open fun isUserAuthRequired(): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    final override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        super.parseNetworkResponse(response)
        val headers = response.headers
        if (headers != null) {
            val serverTime = headers[serverTimeHeader]
            val requestTime = headers[requestTimeHeader]
            // Kept on the instance even when the header is missing, in which case it becomes null.
            responseId = headers[responseIdHeader]
            if (Log.isDebugEnabled) {
                // Built only under debug logging, so the string work is skipped otherwise.
                val message = StringBuilder(headersLogPrefix).append(serverTime).append(requestTimeLogLabel).append(requestTime)
                    .append(responseIdLogLabel).append(responseId).toString()
                Log.debug(logTag, message)
            }
            // The header values are only parsed to report malformed ones.
            if (!StringUtils.isEmpty(requestTime)) {
                try {
                    java.lang.Long.parseLong(requestTime)
                } catch (e: Throwable) {
                    Log.error(logTag, requestTimeParseMessage, e)
                }
            }
            if (!StringUtils.isEmpty(serverTime)) {
                try {
                    java.lang.Long.parseLong(serverTime)
                } catch (e: Throwable) {
                    Log.error(logTag, serverTimeParseMessage, e)
                }
            }
        } else {
            // Without headers the timing checks are skipped, but parsing still continues with null
            // headers.
            Log.warn(logTag, missingHeadersMessage)
        }
        val data = response.data
        if (data != null) {
            data.size
        }
        val tokenData = try {
            Log.debug(logTag, parseStartMessage)
            // Wraps responseType, the raw headers, the status code and the body bytes; a failure
            // here returns a ParseException before parseResponse runs.
            TokenData(responseType, response.headers, response.statusCode, data)
        } catch (e: Throwable) {
            Log.error(logTag, parseErrorMessage, e)
            return Response<T>(ParseException(e))
        }
        val parsed: Any?
        try {
            parsed = parseResponse(tokenData)
            if (Log.isDebugEnabled) {
                Log.debugf(logTag, parsedResultLogMessage, parsed)
            }
        } catch (e: Exception) {
            // VolleyError subtypes such as StatusCodeError pass through unchanged so callers can
            // still tell them apart; anything else is wrapped.
            if (e is VolleyError) {
                return Response<T>(e)
            }
            return Response<T>(VolleyError(e))
        }
        if (parsed == null) {
            return Response<T>(ParseException(nullResponseMessage))
        }
        return Response<T>(parsed as T, null)
    }

    @Throws(IOException::class)
    final override fun buildMslRequest(headers: HashMap<String, String>): ResponseData {
        try {
            return sendRequest(headers)
        } catch (e: MslErrorException) {
            // handleMslError sees the error before it is wrapped.
            handleMslError(e)
            throw IOException(e)
        } catch (e: MslException) {
            Log.error(logTag, mslErrorMessage, e)
            // With no cause the exception itself is tested; for example, a bare MslException is
            // not an IOException, so it ends as IOException(e).
            val cause: Throwable? = if (e.cause == null) {
                e
            } else {
                MSLVolleyRequest.findIoCause(e.cause)
            }
            // An IOException found in the cause chain is rethrown as it is, keeping its exact type
            // for the caller.
            if (cause is IOException) {
                throw cause
            }
            throw IOException(e)
        }
    }

    @Throws(VolleyError::class)
    fun parseResponse(tokenData: TokenData): Any {
        // Holds the start timestamp at first, then the difference: a start of 1000 ms and a finish
        // of 1250 ms leave 250. On failure it keeps the start timestamp.
        requestDuration = SystemClock.elapsedRealtime()
        val result: String?
        try {
            // Runs before the body is read, so a rejected status never reaches parseData.
            checkStatusCode(tokenData)
            result = parseData(tokenData.dataAsString())
        } catch (e: Exception) {
            // Status-code errors skip the debug log and are rethrown unchanged; other VolleyErrors
            // are logged and rethrown, and the rest are logged and wrapped.
            val isStatusCodeError = e is StatusCodeError
            if (!isStatusCodeError) {
                Log.debugError(errorLogTag, e, StringBuilder(exceptionLogPrefix).append(e.message).toString())
            }
            if (isStatusCodeError) {
                throw e as VolleyError
            }
            if (e is VolleyError) {
                throw e
            }
            throw VolleyError(e)
        }
        requestDuration = SystemClock.elapsedRealtime() - requestDuration
        if (Log.isDebugEnabled) {
            val message = StringBuilder(elapsedLogPrefix).append(requestDuration).append(elapsedClassLabel).append(javaClass).toString()
            Log.info(logTag, message)
        }
        if (result == null) {
            throw ParsingException()
        }
        return result
    }

    fun sendRequest(headers: HashMap<String, String>): ResponseData {
        // The caller's headers map is modified here, and the same map goes into both the Envelope
        // and the HttpRequestContext.
        Log.debugf(logTag, classNameLogMessage, javaClass.simpleName)
        val store: Session? = mslStore
        var extraHeaders: Map<String, String>?
        try {
            // The getter may be overridden, so a throwing subclass is logged and treated as having
            // no extra headers instead of stopping the request.
            extraHeaders = requestHeaders
        } catch (th: Throwable) {
            Log.error(errorLogTag, headersFailureMessage, th)
            extraHeaders = null
        }
        if (extraHeaders != null) {
            // Keys from requestHeaders overwrite keys of the same name already in the map.
            headers.putAll(extraHeaders)
        }
        val body = getRequestBody()
        // For example, requestMethod 1 selects mutationType; only 0 selects queryType.
        val type = if (requestMethod == 0) queryType else mutationType
        val envelope = Envelope(endpoint, type, headers, null, body)
        if (Log.isDebugEnabled) {
            Log.debug(logTag, StringBuilder(urlLogPrefix).append(requestUrl).toString())
            Log.debug(logTag, StringBuilder(requestLogPrefix).append(envelope).toString())
        }
        // Without a registry, userId and cryptoContext stay null and hasCredentials is false.
        val registry: MSLUserCredentialRegistry? = credentialRegistry
        val userId: String?
        val cryptoContext: CryptoContext?
        if (registry != null) {
            userId = registry.getUserId()
            cryptoContext = registry.getCryptoContext()
            if (Log.isDebugEnabled) {
                Log.debug(logTag, StringBuilder(userIdLogPrefix).append(userId).toString())
                Log.debug(logTag, StringBuilder(credentialsLogPrefix).append(cryptoContext).toString())
            }
        } else {
            userId = null
            cryptoContext = null
        }
        val targetUrl = requestUrl
        if (StringUtils.isEmpty(body)) {
            throw NullPointerException()
        }
        // The message carries the body as UTF-8 bytes, not the Envelope built above.
        val bytes = body.toByteArray(StandardCharsets.UTF_8)
        val hasCredentials: Boolean = cryptoContext != null
        val options = getRequestOptions()
        val list: List<Any> = Collections.emptyList()
        val userAuthRequired = isUserAuthRequired()
        // mslStore must be a non-null AbstractSession, or this cast throws before anything is
        // sent.
        val session = store as AbstractSession
        val reader: ResponseReader = SessionResponseReader(session)
        val url = URL(targetUrl)
        // Combines the body bytes, user identity, crypto context, both flags and the session's
        // message queue into one outgoing message.
        val messageContext = MessageContext(bytes, userId, cryptoContext, hasCredentials, userAuthRequired, session = session, messageQueue = session.messageQueue)
        val call = MslCall()
        val requestContext = HttpRequestContext(session.callbacks, session.dataStore, url, headers, options, list)
        call.requestContext = requestContext
        // The send result is stored on call as its future, and the reader below takes the response
        // from call.
        call.future = session.messageCodec.send(session.engine, messageContext, requestContext)
        try {
            return reader.read(call)
        } finally {
            // Runs whether reading succeeds or throws, so the resources held by call are released
            // on both paths.
            RequestResources.release(call)
        }
    }

    /**
     * Receives the body as text only after checkStatusCode has passed.
     */
    abstract fun parseData(data: String): String

    override fun getRequestOptions(): Any {
        // Passed to HttpRequestContext as the request options unless a subclass overrides it.
        return EmptyPayload.DEFAULT
    }

    final override fun buildHeaders(): MutableMap<String, String> {
        // Order: superclass headers, the first fixed header, the subclass hook, then the second
        // fixed header, which is set after the hook runs.
        val headers = super.buildHeaders()
        headers[headerNameOne] = headerValueOne
        onPrepareHeaders()
        headers[headerNameTwo] = headerValueTwo
        return headers
    }

    override fun getRequestBody(): String {
        val operationName: String = getOperationName()
        Log.debugf(logTag, operationLogMessage, operationName)
        val jsonObject = JSONObject()
        try {
            jsonObject.put(operationKey, operationName)
        } catch (e: JSONException) {
            // On a JSONException the object stays empty and the body becomes "{}".
            Log.error(logTag, jsonErrorMessage, e)
        }
        return jsonObject.toString()
    }

    final override fun setupUrl() {
        // config must be a ServiceConfig; its endpoint URL becomes requestUrl, which sendRequest
        // later opens.
        initUrl((config as ServiceConfig).endpointConfig.getUrl().toExternalForm())
    }

    companion object {
        lateinit var requestTimeHeader: String
        lateinit var requestLogPrefix: String
        lateinit var parsedResultLogMessage: String
        lateinit var logTag: String
        lateinit var headerValueTwo: String
        lateinit var headerNameOne: String
        lateinit var responseIdLogLabel: String
        lateinit var nullParameterMessage: String
        lateinit var operationKey: String
        lateinit var requestTimeParseMessage: String
        lateinit var credentialsLogPrefix: String
        lateinit var headerValueOne: String
        lateinit var headerNameTwo: String
        lateinit var mutationType: String
        lateinit var queryType: String
        lateinit var headersLogPrefix: String
        lateinit var errorLogTag: String
        lateinit var parseStartMessage: String
        lateinit var userIdLogPrefix: String
        lateinit var elapsedClassLabel: String
        lateinit var mslErrorMessage: String
        lateinit var jsonErrorMessage: String
        lateinit var classNameLogMessage: String
        lateinit var serverTimeHeader: String
        lateinit var nullResponseMessage: String
        lateinit var urlLogPrefix: String
        lateinit var exceptionLogPrefix: String
        lateinit var responseIdHeader: String
        lateinit var missingHeadersMessage: String
        lateinit var responseType: String
        lateinit var headersFailureMessage: String
        lateinit var requestTimeLogLabel: String
        lateinit var parseErrorMessage: String
        lateinit var elapsedLogPrefix: String
        lateinit var operationLogMessage: String
        lateinit var serverTimeParseMessage: String

        /**
         * Runs when the companion is first loaded, so every lateinit above is assigned before any
         * instance method reads it.
         */
        init {
            initStrings(false)
        }

        // Decodes the string constants used by this class.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            parseStartMessage = StringDecoder.decode("")
            errorLogTag = StringDecoder.decode("")
            parseErrorMessage = StringDecoder.decode("")
            serverTimeHeader = StringDecoder.decode("")
            headerValueTwo = StringDecoder.decode("")
            urlLogPrefix = StringDecoder.decode("")
            responseIdLogLabel = StringDecoder.decode("")
            requestTimeLogLabel = StringDecoder.decode("")
            requestTimeParseMessage = StringDecoder.decode("")
            responseIdHeader = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            classNameLogMessage = StringDecoder.decode("")
            queryType = StringDecoder.decode("")
            requestLogPrefix = StringDecoder.decode("")
            nullResponseMessage = StringDecoder.decode("")
            exceptionLogPrefix = StringDecoder.decode("")
            responseType = StringDecoder.decode("")
            operationLogMessage = StringDecoder.decode("")
            credentialsLogPrefix = StringDecoder.decode("")
            elapsedLogPrefix = StringDecoder.decode("")
            missingHeadersMessage = StringDecoder.decode("")
            elapsedClassLabel = StringDecoder.decode("")
            headerNameOne = StringDecoder.decode("")
            mslErrorMessage = StringDecoder.decode("")
            parsedResultLogMessage = StringDecoder.decode("")
            operationKey = StringDecoder.decode("")
            headerValueOne = StringDecoder.decode("")
            mutationType = StringDecoder.decode("")
            nullParameterMessage = StringDecoder.decode("")
            userIdLogPrefix = StringDecoder.decode("")
            headerNameTwo = StringDecoder.decode("")
            headersLogPrefix = StringDecoder.decode("")
            requestTimeHeader = StringDecoder.decode("")
            serverTimeParseMessage = StringDecoder.decode("")
            headersFailureMessage = StringDecoder.decode("")
            jsonErrorMessage = StringDecoder.decode("")
        }
    }
}
