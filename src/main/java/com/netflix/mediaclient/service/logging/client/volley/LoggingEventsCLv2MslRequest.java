/*
 * Sends the same CLv2 logging payload through an MSL session instead of plain HTTPS. The
 * constructor stores the listener, key, payload and extra headers, then builds the headers.
 * createMslRequest wraps the body in a signed and encrypted MSL message and sends it to the
 * endpoint path resolved through the session's callbacks. It reads the reply through a session
 * response reader and releases the exchange afterwards. Results go to the listener under
 * requestKey, and response bodies are logged only when logging is enabled.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;

import app.diagnostics.EventScheduler;
import app.diagnostics.LoggingCallback;

import f3.LoggingListener;

import app.session.AbstractSession;
import app.session.MslContext;
import message.MessageContext;
import app.session.MslRequestBuilder;
import session.MslCall;

import app.drm.license.LoggingSessionManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import transport.HttpRequestContext;
import transport.ResponseReader;
import transport.SessionResponseReader;
import app.identity.ResponseData;

import app.request.VolleyRequestAgent;

import resources.RequestResources;

import app.lifecycle2.MessageStatusError;

import encoding.CryptoContext;

import payload.EmptyPayload;

class LoggingEventsCLv2MslRequest extends ClientLoggingMslRequest<String> {

    static String contentTypeHeaderName;

    static String mslLogTag;

    static String mslEndpointKey;

    static String mslCreatedMessage;

    static String responseLogPrefix;

    static String mslContentType;

    public final LoggingListener listener;

    public final String requestKey;

    public final String payload;

    /**
     * Optional caller headers copied over the defaults in buildHeaders; null or empty adds
     * nothing.
     */
    public final Map extraHeaders;

    static {
        initMslStrings(false);
    }

    public LoggingEventsCLv2MslRequest(String requestKey, String payload, Map extraHeaders, LoggingCallback callback) {
        Log.debug(mslLogTag, mslCreatedMessage);
        this.listener = callback;
        this.requestKey = requestKey;
        this.payload = payload;
        this.extraHeaders = extraHeaders;
        // Must come after the field assignments, because buildHeaders reads extraHeaders.
        buildHeaders();
    }

    public static void initMslStrings(boolean reinit) {
        if (reinit) {
            initMslStrings(false);
        }
        contentTypeHeaderName = LoggingRequestFactory.decodeString("");
        mslEndpointKey = LoggingRequestFactory.decodeString("");
        responseLogPrefix = LoggingRequestFactory.decodeString("");
        mslContentType = LoggingRequestFactory.decodeString("");
        mslCreatedMessage = LoggingRequestFactory.decodeString("");
        mslLogTag = LoggingRequestFactory.decodeString("");
    }

    @Override
    public final void onMslError(MessageStatusError status) {
        ((EventScheduler) this.mslContext).manager.getClass();
        if (this.listener != null) {
            this.listener.onFailure(this.requestKey);
        }
    }

    @Override
    public final ResponseData createMslRequest(byte[] body, Map headers, String contentType, CryptoContext cryptoContext) throws MalformedURLException {
        MslContext context = this.mslStore;
        List emptyList = Collections.emptyList();
        AbstractSession session = (AbstractSession) context;
        session.getClass();
        // Created before sending; after the exchange is set up, its read turns the exchange into
        // ResponseData.
        ResponseReader requestCallback = new SessionResponseReader(session);
        ((LoggingSessionManager) session.callbacks).eventLogger.getClass();
        // The endpoint path comes from the platform store of the event logger's agent, reached
        // through the session callbacks; both casts must hold, and an invalid path reaches the
        // caller as MalformedURLException.
        URL url = new URL(((VolleyRequestAgent) ((LoggingSessionManager) session.callbacks).eventLogger.agent).platformStore.buildPath(mslEndpointKey));
        // The message uses the session's message queue and has both signature and encryption
        // enabled.
        MessageContext request = new MslRequestBuilder().cryptoContext(cryptoContext).session(session).payload(body).contentType(contentType).flag(Boolean.FALSE).messageQueue(session.messageQueue).withSignature(true).withEncryption(true).build();
        MslCall exchange = new MslCall();
        HttpRequestContext connection = new HttpRequestContext(session.callbacks, session.dataStore, url, headers, null, emptyList);
        exchange.setRequestContext(connection);
        // The future returned by send is attached to the exchange, so the reader can get the reply
        // from it.
        exchange.setFuture(session.messageCodec.send(session.engine, request, connection));
        try {
            return requestCallback.read(exchange);
        } finally {
            RequestResources.release(exchange);
        }
    }

    @Override
    public final String getPostBodyContentType() {
        return mslContentType;
    }

    @Override
    public final Map buildHeaders() {
        Map headers = super.buildHeaders();
        // The content type is set before the caller headers are copied, so an extra header with
        // the same name overrides it.
        headers.put(contentTypeHeaderName, mslContentType);
        if (this.extraHeaders != null && !this.extraHeaders.isEmpty()) {
            for (String key : (Set<String>) this.extraHeaders.keySet()) {
                // Values are cast to String, so a non-String value throws ClassCastException.
                headers.put(key, (String) this.extraHeaders.get(key));
            }
        }
        return headers;
    }

    @Override
    public final Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public final Object getNullBody() {
        return EmptyPayload.INSTANCE;
    }

    @Override
    public final String getPayload() {
        return this.payload;
    }

    @Override
    public final void prepareRequest() {
    }

    @Override
    public final void parseResponseBody(byte[] body) {
        // The check avoids building a String from the body when logging is off; the bytes are
        // decoded with the platform default charset.
        if (Log.enabled) {
            Log.info(mslLogTag, responseLogPrefix.concat(new String(body)));
        }
    }

    @Override
    public final void deliverSuccess(Object data) {
        String response = (String) data;
        if (this.listener != null) {
            this.listener.onSuccess(this.requestKey);
        }
    }
}
