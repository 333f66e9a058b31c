/*
 * Base for low-priority client logging requests sent over HTTPS through Volley. When handleResult
 * receives a resolver, the request keeps it as its client context, asks the subclass for a base
 * URL, and builds the final URL once by appending the text of the subclass's getNullBody value,
 * then logs it. The host hash of that URL is stored in tagHash. parseBody calls the beforeLog hook
 * and then logs the response text. Log tags and formats are static fields filled from
 * LoggingRequestFactory.decodeString when the class loads.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import app.deviceid.EndpointResolver;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest;
import com.netflix.mediaclient.util.StringUtils;

import app.endpoint.ClientContext;

public abstract class ClientLoggingHttpsRequest extends HttpsVolleyRequest<String> {

    static String urlAlreadySetMessage;

    static String separatorWhenPresent;

    static String baseLogTag;

    static String urlLogFormat;

    static String resultLogFormat;

    static String separatorWhenAbsent;

    public ClientContext clientContext;

    static {
        initBaseStrings(false);
    }

    public ClientLoggingHttpsRequest(Context context) {
        super(context);
    }

    /**
     * With reinit true the nested call runs first and the assignments then run a second time, so
     * the outcome matches a single call.
     */
    public static void initBaseStrings(boolean reinit) {
        if (reinit) {
            initBaseStrings(false);
        }
        separatorWhenAbsent = LoggingRequestFactory.decodeString("");
        separatorWhenPresent = LoggingRequestFactory.decodeString("");
        baseLogTag = LoggingRequestFactory.decodeString("");
        urlLogFormat = LoggingRequestFactory.decodeString("");
        urlAlreadySetMessage = LoggingRequestFactory.decodeString("");
        resultLogFormat = LoggingRequestFactory.decodeString("");
    }

    public abstract void beforeLog();

    @Override
    public final void handleResult(EndpointResolver resolver) {
        // Stored before getBaseUrl runs, because subclasses may resolve their endpoint from this
        // context.
        this.clientContext = resolver;
        String baseUrl = getBaseUrl();
        // The URL is built only once per request; a second call, with responseTag already set,
        // throws IllegalStateException.
        if (this.responseTag == null) {
            this.responseTag = buildUrl(baseUrl);
            int i = 0;
            if (!TextUtils.isEmpty(this.responseTag)) {
                String parsedHost = Uri.parse(this.responseTag).getHost();
                if (parsedHost != null) {
                    i = parsedHost.hashCode();
                }
            }
            this.tagHash = i;
            // tagHash ends as the host's hashCode, or 0 when the URL is empty or has no host; for
            // example, a relative path such as "a/b" parses with a null host and gives 0.
            if (!TextUtils.isEmpty(this.responseTag)) {
                String host = Uri.parse(this.responseTag).getHost();
                if (host != null) {
                    this.tagHash = host.hashCode();
                    return;
                }
            }
            this.tagHash = 0;
            return;
        }
        throw new IllegalStateException(urlAlreadySetMessage);
    }

    @Override
    public final void parseBody(String result) {
        beforeLog();
        Object[] args = {result};
        Log.debug(baseLogTag, resultLogFormat, args);
    }

    public abstract String getBaseUrl();

    public abstract Object getNullBody();

    public final String buildUrl(String url) {
        Object params = getNullBody();
        // A non-String value is turned into text with toString; null or empty text adds no suffix,
        // and the URL is only logged and returned.
        String suffix = params instanceof String ? (String) params : params != null ? params.toString() : null;
        if (!StringUtils.isEmpty(suffix)) {
            if (url.contains("")) {
                url = url + separatorWhenPresent + suffix;
            } else {
                url = url + separatorWhenAbsent + suffix;
            }
        }
        beforeLog();
        Object[] args = {url};
        Log.debug(baseLogTag, urlLogFormat, args);
        return url;
    }

    @Override
    public final Request.Priority getPriority() {
        return Request.Priority.LOW;
    }
}
