/*
 * Builds the service URL, and a path string with a header prefix, from a shared base prefix and a
 * segment chosen by the current environment. resolveEnvironment reads an integer from preferences
 * and maps it to an Environment2 constant, falling back to DEFAULT. buildPath lets a stored
 * override segment win over the environment choice. getUrl consults only the environment and
 * caches the first URL it builds. All the strings come from static fields that initStrings fills
 * when the class loads.
 */
package app.deviceid;

import android.content.Context;

import account.sync.DebugLogger;
import app.endpoint.ClientContext;
import app.esn.IdentityBase;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

public final class EndpointResolver implements ClientContext {
    /**
     * These static strings are assigned by initStrings from the static initializer, so they are
     * set before any method here can run.
     */
    static String urlSuffix;
    static String testUrlPath;
    static String otherHeaderPrefix;
    static String envPrefKey;
    static String overrideLogTag;
    static String envLogTag;
    static String defaultHeaderPrefix;
    static String overrideKeyName;
    static String overrideLogPrefix;
    static String otherUrlPath;
    static String malformedUrlMessage;
    static String testHeaderPrefix;
    static String defaultUrlPath;
    static String baseUrlPrefix;
    static String logMessage;
    public final Context appContext;
    public final PlatformClientContext platformContext;
    /**
     * Set by the first successful getUrl and returned by every later call; nothing here clears it,
     * so a later change of environment is not seen by getUrl.
     */
    public URL cachedUrl;
    public URL fallbackUrl;

    static {
        // Runs once when the class loads, so resolveEnvironment, buildPath and getUrl never see
        // the strings unset.
        initStrings(false);
    }

    public EndpointResolver(PlatformClientContext clientContext) {
        Context context = clientContext.getContext();
        this.appContext = context;
        // Each construction also resets the debug logger's session id to a freshly built device
        // name.
        DebugLogger.INSTANCE.setSessionId(IdentityBase.buildDeviceName());
        this.platformContext = clientContext;
    }

    public static Environment2 resolveEnvironment(Context context) {
        Environment2 env = Environment2.DEFAULT;
        // The default of -1, like any other negative stored value, keeps DEFAULT without
        // searching.
        int prefValue = PreferenceUtils.getInt(context, envPrefKey, -1);

        if (prefValue >= 0) {
            // Matches on each constant's code field, not its ordinal; the first match wins, and a
            // code no constant has leaves DEFAULT. For example, a stored 2 selects the constant
            // whose code is 2, wherever it sits in the enum.
            for (Environment2 e : Environment2.values()) {
                if (e.code == prefValue) {
                    env = e;
                    break;
                }
            }
        }

        Object[] args = new Object[1];
        args[0] = env;
        Log.debugFormat(envLogTag, logMessage, args);
        return env;
    }

    public static void initStrings(boolean z) {
        // Passing true first runs the false path and then assigns every field again, so both calls
        // end with the same field values.
        if (z) {
            initStrings(false);
        }
        urlSuffix = DeviceIdBlobCallback.xorDecode("");
        testUrlPath = DeviceIdBlobCallback.xorDecode("");
        otherHeaderPrefix = DeviceIdBlobCallback.xorDecode("");
        envPrefKey = DeviceIdBlobCallback.xorDecode("");
        overrideLogTag = DeviceIdBlobCallback.xorDecode("");
        envLogTag = DeviceIdBlobCallback.xorDecode("");
        defaultHeaderPrefix = DeviceIdBlobCallback.xorDecode("");
        overrideKeyName = DeviceIdBlobCallback.xorDecode("");
        overrideLogPrefix = DeviceIdBlobCallback.xorDecode("");
        otherUrlPath = DeviceIdBlobCallback.xorDecode("");
        malformedUrlMessage = DeviceIdBlobCallback.xorDecode("");
        testHeaderPrefix = DeviceIdBlobCallback.xorDecode("");
        defaultUrlPath = DeviceIdBlobCallback.xorDecode("");
        baseUrlPrefix = DeviceIdBlobCallback.xorDecode("");
        logMessage = DeviceIdBlobCallback.xorDecode("");
    }

    public final String buildPath(String path) {
        StringBuilder sb = new StringBuilder(baseUrlPrefix);
        // With an empty-string default, a missing key and an empty stored value both fall through
        // to the environment choice.
        String segment = PreferenceUtils.getString(this.appContext, overrideKeyName, "");
        // A stored override takes precedence over the environment default
        if (!StringUtils.isEmpty(segment)) {
            if (Log.debugEnabled) {
                Log.debug(overrideLogTag, overrideLogPrefix + segment);
            }
        } else {
            // Chooses by enum position, not by code: ordinal 1 gives testHeaderPrefix, 2 or 3 give
            // otherHeaderPrefix, and 0 or any higher ordinal gives defaultHeaderPrefix. Reordering
            // Environment2 changes this mapping.
            Environment2 env = resolveEnvironment(this.appContext);
            int ordinal = env.ordinal();
            if (ordinal != 0) {
                segment = ordinal != 1 ? (ordinal == 2 || ordinal == 3) ? otherHeaderPrefix : defaultHeaderPrefix : testHeaderPrefix;
            } else {
                segment = defaultHeaderPrefix;
            }
        }
        sb.append(segment);
        // A null path yields only the base prefix plus the segment. No separator is inserted
        // between the parts.
        if (path != null) {
            sb.append(path);
        }
        return sb.toString();
    }

    public final URL getUrl() {
        // Once a URL is cached, neither preferences nor the environment are read again.
        URL cached = this.cachedUrl;
        if (cached != null) {
            return cached;
        }
        StringBuilder sb = new StringBuilder(baseUrlPrefix);
        Environment2 env = resolveEnvironment(this.appContext);
        // Uses the same position mapping as buildPath: 1 gives testUrlPath, 2 or 3 give
        // otherUrlPath, 0 or anything else gives defaultUrlPath. Unlike buildPath, it ignores the
        // stored override.
        int ordinal = env.ordinal();
        String str = defaultUrlPath;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    str = otherUrlPath;
                }
            } else {
                str = testUrlPath;
            }
        } else {
            str = defaultUrlPath;
        }
        // The URL text is base prefix, then the environment path, then the suffix, joined with no
        // separators.
        sb.append(str).append(urlSuffix);
        try {
            URL url = new URL(sb.toString());
            this.cachedUrl = url;
            return url;
        } catch (MalformedURLException e) {
            // Rethrown unchecked, so getUrl declares no checked exception. Nothing is cached on
            // this path, so the next call tries again.
            throw new IllegalStateException(malformedUrlMessage, e);
        }
    }
}
