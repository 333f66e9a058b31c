/*
 * Plain HTTPS form of the CLv2 logging request, which POSTs an already serialized payload. Debug
 * builds target a fixed base URL. Other builds ask the EndpointResolver held in clientContext for
 * the path under endpointKey, so handleResult must run first. The payload is encoded with a named
 * charset, one fixed header is added to the inherited headers, and the listener is told of success
 * or failure under requestKey.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import app.deviceid.EndpointResolver;

import android.content.Context;

import com.netflix.mediaclient.Log;

import app.diagnostics.EventScheduler;
import app.diagnostics.LoggingCallback;

import f3.LoggingListener;

import java.util.HashMap;
import java.util.Map;

import app.lifecycle2.MessageStatusError;

import payload.EmptyPayload;

import app.backend.BuildConfig;

public class LoggingEventsCLv2HttpsRequest extends ClientLoggingHttpsRequest {

    static String debugBaseUrl;

    static String logTag;

    static String endpointKey;

    static String headerName;

    static String bodyContentType;

    static String createdMessage;

    static String headerValue;

    static String modeLogPrefix;

    static String encodeErrorFormat;

    static String charsetName;

    /**
     * Optional; when null, success and failure are dropped without notice.
     */
    public final LoggingListener listener;

    /**
     * Passed back to the listener so the caller can match each outcome to the request it sent.
     */
    public final String requestKey;

    public final String payload;

    static {
        initEventStrings(false);
    }

    public LoggingEventsCLv2HttpsRequest(Context context, String requestKey, String payload, LoggingCallback callback) {
        super(context);
        Log.debug(logTag, createdMessage);
        this.listener = callback;
        this.requestKey = requestKey;
        this.payload = payload;
    }

    public static void initEventStrings(boolean reinit) {
        if (reinit) {
            initEventStrings(false);
        }
        encodeErrorFormat = LoggingRequestFactory.decodeString("");
        createdMessage = LoggingRequestFactory.decodeString("");
        headerValue = LoggingRequestFactory.decodeString("");
        bodyContentType = LoggingRequestFactory.decodeString("");
        charsetName = LoggingRequestFactory.decodeString("");
        debugBaseUrl = LoggingRequestFactory.decodeString("");
        headerName = LoggingRequestFactory.decodeString("");
        modeLogPrefix = LoggingRequestFactory.decodeString("");
        logTag = LoggingRequestFactory.decodeString("");
        endpointKey = LoggingRequestFactory.decodeString("");
    }

    @Override
    public final void onError(MessageStatusError status) {
        ((EventScheduler) this.requestHelper).manager.getClass();
        LoggingListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onFailure(this.requestKey);
        }
    }

    @Override
    public final void onData(Object data) {
        String response = (String) data;
        LoggingListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onSuccess(this.requestKey);
        }
    }

    @Override
    public final byte[] getPostBody() {
        // An encoding failure, such as an unknown charset name, is logged and gives a null body
        // instead of propagating.
        try {
            return this.payload.getBytes(charsetName);
        } catch (Exception e) {
            Object[] args = {e};
            Log.error(logTag, encodeErrorFormat, args);
            return null;
        }
    }

    @Override
    public final String getPostBodyContentType() {
        return bodyContentType;
    }

    @Override
    public final Object getNullBody() {
        // buildUrl appends this object's toString text as a URL suffix when that text is
        // non-empty.
        return EmptyPayload.INSTANCE;
    }

    @Override
    public final void beforeLog() {
    }

    @Override
    public final String getBaseUrl() {
        Log.debug(logTag, modeLogPrefix + BuildConfig.DEBUG);
        // Debug builds skip the resolver entirely; other builds need clientContext to be an
        // EndpointResolver, which handleResult sets.
        if (BuildConfig.DEBUG) {
            return debugBaseUrl;
        }
        return ((EndpointResolver) this.clientContext).buildPath(endpointKey);
    }

    @Override
    public final byte[] getBody() {
        // Volley's body hooks delegate to the post-body hooks, so both paths send the same bytes
        // and content type.
        return getPostBody();
    }

    @Override
    public final String getBodyContentType() {
        return bodyContentType;
    }

    @Override
    public final Map getHeaders() {
        // Relies on the superclass returning a HashMap; the cast throws ClassCastException for any
        // other map.
        Map headers = super.getHeaders();
        ((HashMap) headers).put(headerName, headerValue);
        return headers;
    }
}
