/*
 * Base class for MSL-wrapped Volley requests that send a client-logging payload and turn the reply
 * into a Volley Response. Building the request runs through buildMslRequest, which gathers the
 * subclass payload, headers and the credential registry's user id and crypto context, then hands
 * them to the subclass's createMslRequest. On the way back, parseNetworkResponse logs the response
 * headers, calls parseData, which delegates to the subclass's parseResponseBody and times it, and
 * maps the outcome or any exception onto a Response. All log texts, header names and the path key
 * come from companion fields that initStrings fills when the class is loaded.
 */
package com.netflix.mediaclient.service.logging.client.volley

import android.os.SystemClock
import org.json.JSONException
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import encoding.CryptoContext
import app.identity.ResponseData
import payload.EmptyPayload
import app.request.VolleyRequestAgent
import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets

/**
 * Subclasses supply the payload text, the body parser and the construction of the MSL request;
 * this class drives the order in which they run.
 */
abstract class ClientLoggingMslRequest<T> : MSLVolleyRequest<T>() {

    /**
     * Called from cancelRequest before the URL is set, so subclass setup runs first.
     */
    abstract fun prepareRequest()

    /**
     * Encoded as UTF-8 and sent as the request body by buildMslRequest.
     */
    abstract fun getPayload(): String

    abstract fun getNullBody(): Any?

    @Throws(MalformedURLException::class)
    abstract fun createMslRequest(bytes: ByteArray?, headers: Map<String, String>?, userId: String?, cryptoContext: CryptoContext?): ResponseData?

    override fun getPriority(): com.android.volley.Request.Priority {
        return com.android.volley.Request.Priority.LOW
    }

    /**
     * Requires mslClient to be a VolleyRequestAgent, or the cast throws. It runs prepareRequest
     * and then sets the URL to the platform store path built from the companion resultKey.
     */
    final override fun cancelRequest() {
        val platformStore = (mslClient as VolleyRequestAgent).platformStore
        prepareRequest()
        initUrl(platformStore.buildPath(resultKey))
    }

    /**
     * Returns the companion emptyResult rather than anything produced by parseResponseBody, so
     * that method only has to validate or consume the bytes and throw on failure.
     */
    @Throws(VolleyError::class)
    fun parseData(bytes: ByteArray?): Any? {
        // sessionStartTime first holds the start clock and is later overwritten with the elapsed
        // time. Both come from elapsedRealtime, so clock changes do not skew the difference.
        sessionStartTime = SystemClock.elapsedRealtime()
        try {
            parseResponseBody(bytes)
        } catch (e: Exception) {
            // StatusCodeError is not logged here, and neither it nor ParsingException is wrapped;
            // they are rethrown as VolleyError. Any other exception is logged and wrapped in a new
            // VolleyError.
            val isStatusError = e is StatusCodeError
            if (!isStatusError) {
                Log.logException(TAG, e, StringBuilder(errorLogPrefix).append(e.message).toString())
            }
            if (e !is ParsingException && !isStatusError) {
                throw VolleyError(e)
            }
            throw e as VolleyError
        }
        val result = emptyResult
        // For example, a start of 1000 ms and an end of 1250 ms leave 250 in sessionStartTime,
        // which the debug line below reports.
        sessionStartTime = SystemClock.elapsedRealtime() - sessionStartTime
        if (Log.debugEnabled) {
            Log.info(TAG, StringBuilder(elapsedLogPrefix).append(sessionStartTime).append(classLogSuffix).append(javaClass).toString())
        }
        return result
    }

    /**
     * Should throw on bad input; parseData turns the exception into a VolleyError.
     */
    abstract fun parseResponseBody(bytes: ByteArray?)

    /**
     * Every request of this type shares EmptyPayload.DEFAULT as its tag.
     */
    override fun getTag(): Any? {
        return EmptyPayload.DEFAULT
    }

    /**
     * Always returns a Response and never throws: a VolleyError becomes the error, and any other
     * exception is wrapped first.
     */
    final override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<T> {
        val bodyLength: Int
        // responseId is stored on the request only when headers are present; otherwise it keeps
        // its earlier value.
        if (networkResponse != null && networkResponse.headers != null) {
            // Numeric headers are only checked for being parseable
            val sequence: String? = networkResponse.headers?.get(sequenceHeader)
            val time: String? = networkResponse.headers?.get(timeHeader)
            responseId = networkResponse.headers?.get(responseIdHeader)
            if (Log.debugEnabled) {
                Log.debug(TAG, StringBuilder(sequenceLogPrefix).append(sequence).append(responseFieldSeparator).append(time).append(responseIdLabel).append(responseId).toString())
            }
            if (!StringUtils.isEmpty(time)) {
                try {
                    java.lang.Long.parseLong(time)
                } catch (throwable: Throwable) {
                    Log.error(TAG, timestampParseError, throwable)
                }
            }
            if (!StringUtils.isEmpty(sequence)) {
                try {
                    java.lang.Long.parseLong(sequence)
                } catch (throwable2: Throwable) {
                    Log.error(TAG, sequenceParseError, throwable2)
                }
            }
        } else {
            Log.warn(TAG, nullResponseMessage)
        }
        if (networkResponse == null || networkResponse.data == null) {
            bodyLength = 0
        } else {
            bodyLength = networkResponse.data.size
        }
        // A null networkResponse gets past the header checks, but the !! below throws. The generic
        // catch turns that into a VolleyError response.
        return try {
            val obj: Any? = parseData(networkResponse!!.data)
            if (Log.debugEnabled) {
                Log.debug(TAG, rawBodyPrefix + String(networkResponse.data))
            }
            // A null parse result becomes a ParseException error. A non-null result is cast
            // unchecked to T, so a wrong type only fails where the caller uses it.
            if (obj == null) {
                Response<T>(ParseException(nullParseMessage))
            } else {
                @Suppress("UNCHECKED_CAST")
                Response<T>(obj as T, null)
            }
        } catch (volleyError: VolleyError) {
            Response<T>(volleyError)
        } catch (e2: Exception) {
            Response<T>(VolleyError(e2))
        }
    }

    /**
     * Wraps JSON and MSL failures in IOException after logging, so callers see a single exception
     * type for request-building errors.
     */
    override fun buildMslRequest(params: HashMap<String, String>): ResponseData? {
        var userId: String? = null
        // A failure while reading the headers is only logged
        val headers: Map<String, String>? = try {
            getHeaders()
        } catch (throwable: Throwable) {
            Log.error(exceptionLogTag, exceptionLogMessage, throwable)
            null
        }
        return try {
            val body = getPayload()
            // A query string is fetched only when method is 0; for any other method it stays null.
            // It is only logged here.
            val queryString = if (method != 0) null else MSLVolleyRequest.getQueryString()
            if (Log.debugEnabled) {
                Log.debug(TAG, classNameLogPrefix + javaClass.simpleName)
                Log.debug(TAG, StringBuilder(requestLogPrefix).append(requestPath).toString())
                Log.debug(TAG, StringBuilder(bodyLogPrefix).append(body).toString())
                Log.debug(TAG, StringBuilder(paramsLogPrefix).append(queryString).toString())
                Log.debug(TAG, StringBuilder(messageLogPrefix).append(requestUrl).toString())
                // Header and parameter dumps happen only with debug logging on; an empty or
                // unreadable header map logs noHeadersMessage instead.
                if (headers != null && headers.size >= 1) {
                    for (key in headers.keys) {
                        Log.debug(TAG, headerEntryPrefix + key + mapEntrySeparator + headers[key])
                    }
                } else {
                    Log.debug(TAG, noHeadersMessage)
                }
                if (params!!.size < 1) {
                    Log.debug(TAG, noParamsMessage)
                } else {
                    for (key in params.keys) {
                        Log.debug(TAG, paramEntryPrefix + key + mapEntrySeparator + params[key])
                    }
                }
            }
            // Without a registry the request is built with a null user id and a null crypto
            // context.
            val credentialRegistry: MSLUserCredentialRegistry? = this.credentialRegistry
            val cryptoContext: CryptoContext?
            if (credentialRegistry != null) {
                userId = credentialRegistry.getUserId()
                cryptoContext = credentialRegistry.getCryptoContext()
                if (Log.debugEnabled) {
                    Log.debug(TAG, userIdLogPrefix + userId)
                    Log.debug(TAG, credentialsDetailPrefix + cryptoContext)
                }
            } else {
                cryptoContext = null
            }
            Log.debug(TAG, requestReadyMessage)
            // getHeaders is called again here rather than reusing the logged map, so an exception
            // at this point is not covered by the earlier catch.
            createMslRequest(body.toByteArray(StandardCharsets.UTF_8), getHeaders(), userId, cryptoContext)
        } catch (e: JSONException) {
            Log.error(TAG, ioErrorMessage, e)
            throw IOException(e)
        } catch (e2: MslErrorException) {
            Log.error(TAG, credentialsErrorMessage, e2)
            handleMslError(e2)
            throw IOException(e2)
        } catch (e3: MslException) {
            Log.error(TAG, mslExceptionMessage, e3)
            throw IOException(e3)
        }
    }

    /**
     * Mutable static strings shared by all instances. They are null until initStrings runs, which
     * happens in the companion initializer below.
     */
    companion object {
        @JvmField
        var timeHeader: String? = null
        @JvmField
        var paramNameMessage: String? = null
        @JvmField
        var noParamsMessage: String? = null
        @JvmField
        var credentialsErrorMessage: String? = null
        @JvmField
        var sequenceHeader: String? = null
        @JvmField
        var messageLogPrefix: String? = null
        @JvmField
        var exceptionLogMessage: String? = null
        @JvmField
        var TAG: String? = null
        @JvmField
        var emptyResult: String? = null
        @JvmField
        var elapsedLogPrefix: String? = null
        @JvmField
        var bodyLogPrefix: String? = null
        @JvmField
        var errorLogPrefix: String? = null
        @JvmField
        var requestReadyMessage: String? = null
        @JvmField
        var exceptionLogTag: String? = null
        @JvmField
        var noHeadersMessage: String? = null
        @JvmField
        var responseIdHeader: String? = null
        @JvmField
        var responseIdLabel: String? = null
        @JvmField
        var mapEntrySeparator: String? = null
        @JvmField
        var userIdLogPrefix: String? = null
        @JvmField
        var headerEntryPrefix: String? = null
        @JvmField
        var rawBodyPrefix: String? = null
        @JvmField
        var sequenceParseError: String? = null
        @JvmField
        var ioErrorMessage: String? = null
        @JvmField
        var resultKey: String? = null
        @JvmField
        var paramsLogPrefix: String? = null
        @JvmField
        var sequenceLogPrefix: String? = null
        @JvmField
        var classLogSuffix: String? = null
        @JvmField
        var timestampParseError: String? = null
        @JvmField
        var mslExceptionMessage: String? = null
        @JvmField
        var requestLogPrefix: String? = null
        @JvmField
        var classNameLogPrefix: String? = null
        @JvmField
        var responseFieldSeparator: String? = null
        @JvmField
        var credentialsDetailPrefix: String? = null
        @JvmField
        var nullResponseMessage: String? = null
        @JvmField
        var paramEntryPrefix: String? = null
        @JvmField
        var nullParseMessage: String? = null

        /**
         * Fills every field once when the companion is first loaded, before any instance can log
         * or build a path.
         */
        init {
            initStrings(false)
        }

        /**
         * Assigns every companion field in turn from StringDecoder.decodeString.
         */
        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            // With reinitialize true, the method first runs itself with false and then repeats the
            // same assignments, so every field is set twice with the same calls.
            if (reinitialize) {
                initStrings(false)
            }
            timeHeader = StringDecoder.decodeString("")
            paramNameMessage = StringDecoder.decodeString("")
            noParamsMessage = StringDecoder.decodeString("")
            credentialsErrorMessage = StringDecoder.decodeString("")
            sequenceHeader = StringDecoder.decodeString("")
            messageLogPrefix = StringDecoder.decodeString("")
            exceptionLogMessage = StringDecoder.decodeString("")
            TAG = StringDecoder.decodeString("")
            emptyResult = StringDecoder.decodeString("")
            elapsedLogPrefix = StringDecoder.decodeString("")
            bodyLogPrefix = StringDecoder.decodeString("")
            errorLogPrefix = StringDecoder.decodeString("")
            requestReadyMessage = StringDecoder.decodeString("")
            exceptionLogTag = StringDecoder.decodeString("")
            noHeadersMessage = StringDecoder.decodeString("")
            responseIdHeader = StringDecoder.decodeString("")
            responseIdLabel = StringDecoder.decodeString("")
            mapEntrySeparator = StringDecoder.decodeString("")
            userIdLogPrefix = StringDecoder.decodeString("")
            headerEntryPrefix = StringDecoder.decodeString("")
            rawBodyPrefix = StringDecoder.decodeString("")
            sequenceParseError = StringDecoder.decodeString("")
            ioErrorMessage = StringDecoder.decodeString("")
            resultKey = StringDecoder.decodeString("")
            paramsLogPrefix = StringDecoder.decodeString("")
            sequenceLogPrefix = StringDecoder.decodeString("")
            classLogSuffix = StringDecoder.decodeString("")
            timestampParseError = StringDecoder.decodeString("")
            mslExceptionMessage = StringDecoder.decodeString("")
            requestLogPrefix = StringDecoder.decodeString("")
            classNameLogPrefix = StringDecoder.decodeString("")
            responseFieldSeparator = StringDecoder.decodeString("")
            credentialsDetailPrefix = StringDecoder.decodeString("")
            nullResponseMessage = StringDecoder.decodeString("")
            paramEntryPrefix = StringDecoder.decodeString("")
            nullParseMessage = StringDecoder.decodeString("")
        }
    }
}
