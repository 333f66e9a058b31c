/*
 * A base for Volley requests that carry two session cookies both ways and report failures to the
 * event logger. While sending, Volley asks getHeaders for cookies, retry count, language, device
 * id and timestamp. parseNetworkResponse stores returned cookies, rejects responses marked by
 * errorHeaderName, and passes the decoded body to the subclass's parseBody. deliverResponse and
 * deliverError then forward to onData or onError. Header names and log text are static strings
 * that initStrings decodes through StatusCodeError.decrypt.
 */
package com.netflix.mediaclient.service.webclient.volley;

import app.deviceid.ClientAgent;
import app.deviceid.EndpointResolver;
import app.deviceid.WidevineDeviceIdProvider;

import android.content.Context;
import android.os.SystemClock;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.RetryPolicy;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.toolbox.HttpHeaderParser;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.HeaderUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.CloudSaveClient;

import app.diagnostics.LogAgent;

import app.network.CookieUtils;

import sdk.SdkClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.lifecycle2.MessageStatusError;

import storage.Constants;

public abstract class HttpsVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    /**
     * getHeaders casts this to WidevineDeviceIdProvider whenever it is non-null, so any value set
     * here must be of that type.
     */
    public ClientAgent session;
    /**
     * This may be null; getHeaders then passes a null language to HeaderUtils.addLanguageHeaders.
     */
    public UserAgent userAgent;
    public final Context context;
    /**
     * a(String) sets this together with responseTag; o() and p() return them.
     */
    public int tagHash;
    public String responseTag;
    /**
     * The same map is reused by every getHeaders call. Each call overwrites its own keys and
     * leaves other entries in place.
     */
    public final HashMap headers = new HashMap<>(1);
    public LogAgent requestHelper;
    static {
        initStrings(false);
    }

    static String headersLogPrefix;
    static String secondaryCookieName;
    static String cookieHeader;
    static String errorHeaderValue;
    static String responseLogMessage;
    static String secondaryCookiePrefix;
    static String preferenceKey;
    static String headerSeparator;
    static String errorLogMessage;
    static String logTag;
    static String userIdHeader;
    static String primaryCookieName;
    static String parseErrorMessage;
    static String setCookieHeader;
    static String retryCountHeader;
    static String timestampHeader;
    static String successBody;
    static String errorBodyPrefix;
    static String primaryCookiePrefix;
    static String errorHeaderName;
    static String redirectLogPrefix;

    /**
     * Every value comes from StatusCodeError.decrypt, so StatusCodeError's key table is built when
     * this class loads.
     */
    public static void initStrings(boolean locked) {
        if(locked) initStrings(false);
        redirectLogPrefix = StatusCodeError.decrypt("");
        retryCountHeader = StatusCodeError.decrypt("");
        timestampHeader = StatusCodeError.decrypt("");
        parseErrorMessage = StatusCodeError.decrypt("");
        responseLogMessage = StatusCodeError.decrypt("");
        errorBodyPrefix = StatusCodeError.decrypt("");
        setCookieHeader = StatusCodeError.decrypt("");
        userIdHeader = StatusCodeError.decrypt("");
        headerSeparator = StatusCodeError.decrypt("");
        cookieHeader = StatusCodeError.decrypt("");
        headersLogPrefix = StatusCodeError.decrypt("");
        errorLogMessage = StatusCodeError.decrypt("");
        errorHeaderValue = StatusCodeError.decrypt("");
        secondaryCookieName = StatusCodeError.decrypt("");
        successBody = StatusCodeError.decrypt("");
        secondaryCookiePrefix = StatusCodeError.decrypt("");
        primaryCookieName = StatusCodeError.decrypt("");
        preferenceKey = StatusCodeError.decrypt("");
        logTag = StatusCodeError.decrypt("");
        primaryCookiePrefix = StatusCodeError.decrypt("");
        errorHeaderName = StatusCodeError.decrypt("");
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        Object[] origArr = new Object[1];
        origArr[0] = Integer.valueOf(networkResponse.statusCode);
        Log.printFormat(logTag, responseLogMessage, origArr);
        // Both cookies are searched for in the same header value. Each is persisted only when it
        // is found and non-empty, so a response without them leaves the stored values unchanged.
        String setCookie = networkResponse.headers.get(setCookieHeader);
        String sessionId = CookieUtils.findCookieValue(primaryCookieName, setCookie);
        String cookieValue = CookieUtils.findCookieValue(secondaryCookieName, setCookie);
        if(!StringUtils.isEmpty(sessionId)) {
            CookieUtils.persistSession(sessionId);
        } 
        if(!StringUtils.isEmpty(cookieValue)) {
            CookieUtils.persistCookie(cookieValue);
        } 
        Map headers = networkResponse.headers;
        String location = null;
        // A non-empty value under errorHeaderName is logged. If it equals errorHeaderValue,
        // ignoring case, the request fails with ParseException before the body is read; any other
        // value falls through to normal parsing.
        if(headers != null) {
            location = (String) headers.get(errorHeaderName);
            if(!StringUtils.isEmpty(location)) {
                if(Log.enabled) {
                    Log.printDetail(logTag, new StringBuilder(redirectLogPrefix).append(location).toString());
                } 
                if(errorHeaderValue.equalsIgnoreCase(location)) {
                    Log.printError(logTag, parseErrorMessage);
                    ParseException e = new ParseException(parseErrorMessage);
                    return new Response(e);
                } 
            } 
        } 
        String responseBody = null;
        // The body is decoded with the charset named in the response headers. If that charset is
        // unsupported, it falls back to the platform default charset.
        try {
            responseBody = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch(UnsupportedEncodingException unsupported) {
            responseBody = new String(networkResponse.data);
        }
        // A VolleyError thrown by parseBody, such as a StatusCodeError, is returned unchanged. Any
        // other exception is wrapped in a new VolleyError.
        try {
            parseBody(responseBody);
        } catch(Exception e) {
            if(e instanceof VolleyError) {
                VolleyError e1 = (VolleyError) e;
                return new Response(e1);
            } 
            VolleyError e1 = new VolleyError(e);
            return new Response(e1);
        }
        // A successful result is successBody, not anything parseBody produced. Subclasses must
        // keep their parsed data themselves and read it in onData.
        Object successResponse__ = successBody;
        return new Response(((T)successResponse__), null);
    }

    /**
     * Each construction also calls t() and SdkClient.instance.init(). The context is kept for
     * header building and preference reads.
     */
    public HttpsVolleyRequest(Context context) {
        super(1);
        t();
        this.context = context;
        SdkClient.instance.init();
    }

    /**
     * This receives the decoded body. Throwing here turns the request into an error response
     * instead of a success.
     */
    public abstract void parseBody(String s);

    public abstract void handleResult(EndpointResolver entretenimientoService);

    @Override
    public final void deliverError(VolleyError volleyError) {
        Object[] volleyError_ = new Object[1];
        volleyError_[0] = volleyError.getMessage();
        Log.printErrorFormat(logTag, errorLogMessage, volleyError_);
        SystemClock.elapsedRealtime();
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            byte[] errorData = networkResponse.data;
            // The error body is decoded with the platform default charset, not the response
            // charset.
            String s = new String(errorData);
            s = errorBodyPrefix.concat(s);
            Log.print(logTag, s);
        }
        MessageStatusError status = CloudSaveClient.toErrorStatus(volleyError);
        Logger logger = Logger.INSTANCE;
        ErrorType network = ErrorType.network;
        String valueOf = String.valueOf(status.status.getValue());
        String name = status.status.name();
        String trace;
        // The event's trace is the cause's full stack trace when there is a cause. Otherwise it is
        // just the error message, which may be null.
        Throwable th = volleyError.getCause();
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            Throwable th2 = th;
            th2.printStackTrace(new PrintWriter(stringWriter));
            trace = stringWriter.toString();
        } else {
            trace = volleyError.getMessage();
        }
        ErrorDetails errorDetails2 = new ErrorDetails(valueOf, name, null, trace, null);
        String gamePlaySessionId = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
        logger.logEvent(new ErrorOccurred(null, network, errorDetails2, gamePlaySessionId));
        onError(status);
    }

    public abstract void onError(MessageStatusError status);

    @Override
    public final void deliverResponse(Object object) {
        SystemClock.elapsedRealtime();
        onData(object);
    }

    public abstract void onData(Object object);

    /**
     * The cookie header is rebuilt from stored cookies on every call. Each non-empty value is
     * written as prefix, value, then headerSeparator, so with both cookies the result is
     * primaryCookiePrefix+id+sep+secondaryCookiePrefix+value+sep. With neither cookie the header
     * is set to an empty string.
     */
    @Override
    public Map getHeaders() {
        StringBuilder sb = new StringBuilder();
        String cookieString = CookieUtils.getCookieString();
        String sessionId = CookieUtils.findCookieValue(primaryCookieName, cookieString);
        if (!StringUtils.isEmpty(sessionId)) {
            sb.append(primaryCookiePrefix).append(sessionId);
            sb.append(headerSeparator);
        }
        String id = CookieUtils.getCookieString();
        String cookie = CookieUtils.findCookieValue(secondaryCookieName, id);
        if (!StringUtils.isEmpty(cookie)) {
            sb.append(secondaryCookiePrefix).append(cookie);
            sb.append(headerSeparator);
        }
        String cookieHeaderValue = sb.toString();
        headers.put(cookieHeader, cookieHeaderValue);
        // l is the inherited retry policy, and the header carries b() + 1: a b() of 0 sends "1".
        // With no policy the header is an empty string.
        RetryPolicy retryPolicy = l;
        if(retryPolicy != null) {
            headers.put(retryCountHeader, Integer.toString(retryPolicy.b() + 1));
        } else {
            headers.put(retryCountHeader, "");
        } 
        HeaderUtils.addHeaders(context, headers);
        UserAgent userAgent_ = userAgent;
        String language = userAgent_ != null ? userAgent_.getCurrentAppLanguage() : null;
        HeaderUtils.addLanguageHeaders(context, headers, Constants.DEFAULTS, language);
        String sessionId__ = null;
        // The session's esn is used only when a session exists and its esnKeyHex is set. Otherwise
        // the id stored under preferenceKey is read. If neither gives a non-empty value, the
        // userIdHeader entry is left as it was.
        if (session != null && ((WidevineDeviceIdProvider) session).getSession() != null && 
                ((WidevineDeviceIdProvider) session).getSession().esnKeyHex != null) {
            sessionId__ = ((WidevineDeviceIdProvider) session).getSession().esn;
        } else {
            sessionId__ = PreferenceUtils.getString(context, preferenceKey, null);
        }
        if (!StringUtils.isEmpty(sessionId__)) {
            String string = new StringBuilder().append(sessionId__).toString();
            headers.put(userIdHeader, string);
        }
        // The timestamp is taken when the headers are built, in milliseconds since the epoch.
        headers.put(timestampHeader, Long.toString(System.currentTimeMillis()));
        if (Log.enabled) {
            Map map = headers;
            String s = new StringBuilder(headersLogPrefix).append(map).toString();
            Log.printVerbose(logTag, s);
        }
        return headers;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.HIGH;
    }

    @Override
    public final int o() {
        return tagHash;
    }

    @Override
    public final String p() {
        return responseTag;
    }

    /**
     * The old tag and s are passed to Request.a, and tagHash becomes the hash of s alone. o()
     * therefore reflects only the latest s, while p() holds the combined tag. s must not be null.
     */
    @Override
    public final void a(String s) {
        responseTag = Request.a(responseTag, s);
        tagHash = s.hashCode();
    }
}
