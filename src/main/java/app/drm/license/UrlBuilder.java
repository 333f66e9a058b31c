/*
 * Builds the URL of a remote endpoint as baseUrl + path + pathSuffix, where the path is either an
 * override read from app preferences under configKey or one picked by the device's resolved
 * environment. All strings are static and are decoded once when the class loads; an unparseable
 * result becomes an IllegalStateException.
 */
package app.drm.license;

import app.deviceid.EndpointResolver;
import app.request.AgentInterceptor;
import app.request.VolleyRequestAgent;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlBuilder {
    /**
     * These fields are set by initStrings; the path fields supply the middle of the URL, baseUrl
     * its start and pathSuffix its end.
     */
    static String pathOne;
    static String pathSuffix;
    static String secondaryPath;
    static String logTag;
    static String tertiaryPath;
    static String defaultPath;
    static String configKey;
    static String baseUrl;
    static String malformedUrlMessage;
    static String logPrefix;
    public final AgentInterceptor interceptor;

    public UrlBuilder(AgentInterceptor agentInterceptor) {
        this.interceptor = agentInterceptor;
    }

    /**
     * With reinit true the decoding runs twice, once through the recursive call; either way every
     * field is set.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        configKey = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("2C23261F222D32342C073A3933343F2F0A29151430353D"));
        logTag = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("233510052426312F2B08230E09232439183E1E212C392E3D023601"));
        logPrefix = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("09160D150D7861132712233502236D2B1C25471931252C3A073E16763E027A"));
        tertiaryPath = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("2C3D2B32252B256E36032428422721251928491F3B223E380F2B5D352500"));
        secondaryPath = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("2C3D2B32252B256E2B0823720F28223F086209142A30343D1E7D103927"));
        defaultPath = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("2C3D2B32252B256E32143838422721251928491F3B223E380F2B5D352500"));
        baseUrl = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("25273B3039786E6F"));
        malformedUrlMessage = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("183D2E22262761342D46342E0925392F4C19353D"));
        pathSuffix = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("623E3C2C65232F2430093E384373637C5863060137"));
        pathOne = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("2C3D2B32252B256E3112363B052A2A640F2008043A78363112351F3F3243393C34"));
    }

    public final URL buildUrl() {
        EndpointResolver endpointResolver = ((VolleyRequestAgent) this.interceptor).platformStore;
        String suffix = pathSuffix;
        // The default passed to getString is what the isEmpty check below tests when no preference
        // is stored.
        String path = PreferenceUtils.getString(endpointResolver.appContext, configKey, UnityPlayerActivity.adjustValue(""));
        String fallbackPath;
        // A configured override wins; otherwise the path follows the current environment.
        if (!StringUtils.isEmpty(path)) {
            if (Log.debugEnabled) {
                Log.debug(logTag, logPrefix + path);
            }
        } else {
            fallbackPath = defaultPath;
            // Maps the environment ordinal: 0 gives defaultPath, 1 pathOne, 2 secondaryPath, 3
            // tertiaryPath, and any other ordinal defaultPath again. For example, ordinal 2 yields
            // baseUrl + secondaryPath + pathSuffix.
            int ordinal = EndpointResolver.resolveEnvironment(endpointResolver.appContext).ordinal();
            if (ordinal == 0) {
                path = fallbackPath;
            } else if (ordinal != 1) {
                path = ordinal != 2 ? ordinal != 3 ? fallbackPath : tertiaryPath : secondaryPath;
            } else {
                path = pathOne;
            }
        }
        // An override path is joined the same way, so it gets baseUrl before it and pathSuffix
        // after it.
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append(path);
        builder.append(suffix);
        try {
            return new URL(builder.toString());
        } catch (MalformedURLException e) {
            // A bad override or path entry surfaces as an unchecked IllegalStateException, so
            // callers need not catch MalformedURLException.
            throw new IllegalStateException(malformedUrlMessage, e);
        }
    }

    static {
        // Runs initStrings at class load so buildUrl always finds the strings set.
        initStrings(false);
    }
}
