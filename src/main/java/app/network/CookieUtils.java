/*
 * Static helpers around the WebView CookieManager. Each helper gets the manager from
 * getCookieManager, which returns null when getInstance throws, and skips its work when it gets
 * null. persistCookie and persistSession write one prefixed cookie through setCookieValue, flush,
 * then log the cookie string read back through getCookieString. The string fields are filled at
 * class load by initStrings through RetryBackoff.decode, so RetryBackoff is initialized first.
 * Clearing is posted to the main looper and finishes after the call returns.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.netflix.mediaclient.Log;

public abstract class CookieUtils {
    public static boolean cookieErrorSeen;

    /**
     * Returns the untrimmed value part of the first entry whose trimmed name matches cookieName,
     * ignoring case; null when raw is null or nothing matches.
     */
    public static String findCookieValue(String cookieName, String raw) {
        if (raw != null) {
            for (String entry : raw.split("")) {
                String[] pair = entry.split("");
                // Entries with fewer than two parts are skipped, and parts past the second are
                // ignored.
                if (pair.length >= 2 && cookieName.equalsIgnoreCase(pair[0].trim())) {
                    String value = pair[1];
                    Log.d(logTag, debugMessage, cookieName, value);
                    return value;
                }
            }
        }
        return null;
    }

    public static void clearAllCookiesAsync() {
        // Posting to the main looper keeps the CookieManager on the main thread; the caller
        // returns before any cookie is removed.
        new Handler(Looper.getMainLooper()).post(() -> {
            // No caller waits for the clearing: the callback is null, and is answered only when there is one.
            ValueCallback<Boolean> callback = null;
            CookieManager cookieManager = getCookieManager();
            if (cookieManager != null) {
                cookieManager.removeAllCookies(callback);
            } else if (callback != null) {
                callback.onReceiveValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Clearing is asynchronous, so cookies may still be present when this returns.
     */
    public static void clearAllCookies(Context context) {
        clearAllCookiesAsync();
    }

    public static CookieManager getCookieManager() {
        // Any Throwable from getInstance is caught, so callers get null instead of an exception
        // and must check for it.
        try {
            return CookieManager.getInstance();
        } catch (Throwable e) {
            // The flag only ever goes from false to true; nothing here resets it.
            if (!cookieErrorSeen) {
                cookieErrorSeen = true;
            }
            return null;
        }
    }

    /**
     * A null or empty value skips the write, but the flush and the log still run.
     */
    public static void persistCookie(String cookieValue) {
        if (!TextUtils.isEmpty(cookieValue)) {
            setCookieValue(clearAllPrefix, cookieValue);
        }
        // flush writes the in-memory cookies to persistent storage.
        CookieManagerAction flushAction = cookieManager -> cookieManager.flush();
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            flushAction.useManager(cookieManager);
        }
        // May be null, and StringBuilder.append then adds the text "null".
        String cookies = getCookieString();
        StringBuilder sb = new StringBuilder(flushLogPrefix);
        sb.append(cookies);
        Log.log(logTag, sb.toString());
    }

    /**
     * The cookie text is the key, a separator and the value, set for cookieUrl.
     */
    public static void setCookieValue(String key, String value) {
        StringBuilder symbol = new StringBuilder();
        symbol.append(key).append("").append(value);

        // The lambda captures the builder and runs only when a manager is available.
        CookieManagerAction action = cookieManager -> {
            String cookie = symbol.toString();

            cookieManager.setCookie(cookieUrl, cookie);
        };
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            action.useManager(cookieManager);
        }
    }

    /**
     * Null without a manager; otherwise whatever getCookie returns for cookieQueryUrl, which can
     * also be null.
     */
    public static String getCookieString() {
        CookieManager cookieManager = getCookieManager();
        if (cookieManager == null) {
            return null;
        }
        return cookieManager.getCookie(cookieQueryUrl);
    }

    static String logTag;
    static String cookieUrl;
    static String debugMessage;
    static String cookieQueryUrl;
    static String clearPrefix;
    static String flushPrefix;
    static String flushLogPrefix;
    static String clearAllPrefix;

    static {
        // Runs at class load, so every string field is set before any helper reads it.
        initStrings(false);
    }

    public static void initStrings(boolean initial) {
        if (initial) {
            initStrings(false);
        }
        logTag = RetryBackoff.decode("");
        cookieUrl = RetryBackoff.decode("");
        debugMessage = RetryBackoff.decode("");
        cookieQueryUrl = RetryBackoff.decode("");
        clearPrefix = RetryBackoff.decode("");
        flushPrefix = RetryBackoff.decode("");
        flushLogPrefix = RetryBackoff.decode("");
        clearAllPrefix = RetryBackoff.decode("");
    }

    /**
     * Same steps as persistCookie, but with clearPrefix for the cookie and flushPrefix for the
     * log.
     */
    public static void persistSession(String cookieValue) {
        if (!TextUtils.isEmpty(cookieValue)) {
            setCookieValue(clearPrefix, cookieValue);
        }
        CookieManagerAction flushAction = cookieManager -> cookieManager.flush();
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            flushAction.useManager(cookieManager);
        }
        String raw = getCookieString();
        StringBuilder sb = new StringBuilder(flushPrefix);
        sb.append(raw);
        Log.log(logTag, sb.toString());
    }
}
