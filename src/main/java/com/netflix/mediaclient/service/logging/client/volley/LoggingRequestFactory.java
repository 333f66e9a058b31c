/*
 * Chooses the transport for a CLv2 logging upload and supplies the string decoder that the logging
 * request classes use for their static strings. createRequest returns the plain HTTPS request when
 * the MSL agent isn't ready or the build is a debug build. Otherwise it returns an MSL request,
 * which carries the profile's user credential registry when one exists.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import app.diagnostics.LoggingCallback;

import app.drm.license.MslAgent;

import java.util.Map;

import app.backend.BuildConfig;

import account.sync.AgentBase;

public final class LoggingRequestFactory {
    /**
     * Built on the first decode and shared afterwards; input longer than its 32767 entries throws
     * ArrayIndexOutOfBoundsException.
     */
    public static char[] decodeKeyTable;

    static String missingRegistryFormat;

    static String factoryModeLogPrefix;

    static String registryLogTag;

    static String factoryLogTag;

    public final MslAgent networkService;

    public final UserAgent userAgent;

    static {
        initStrings(false);
    }

    public LoggingRequestFactory(MslAgent networkService, UserAgent userAgent) {
        this.networkService = networkService;
        this.userAgent = userAgent;
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        factoryModeLogPrefix = decodeString("");
        factoryLogTag = decodeString("");
        registryLogTag = decodeString("");
        missingRegistryFormat = decodeString("");
    }

    // XORs each character with a lazily generated key table.
    public static String decodeString(String str) {
        if (decodeKeyTable == null) {
            decodeKeyTable = new char[32767];
            char key = 3;
            for (int i = 0; i < 32767; i++) {
                // Each entry is derived from the previous entry and its index, and the modulo
                // keeps every entry between 0 and 62.
                key = (char) ((((int) key) + (((int) key) ^ i) + 99) % 63);
                decodeKeyTable[i] = key;
            }
        }
        char[] decoded = new char[str.length()];
        char[] encoded = str.toCharArray();
        for (int index = 0; index < str.length(); index++) {
            // decoded starts zeroed, so the addition just stores the input char XORed with the
            // table entry at the same index.
            decoded[index] = (char) (decoded[index] + (encoded[index] ^ decodeKeyTable[index]));
        }
        return new String(decoded);
    }

    public final NetflixDataRequest createRequest(Context context, String profileId, String requestKey, String payload, Map headers, LoggingCallback callback) {
        Log.debug(factoryLogTag, factoryModeLogPrefix + BuildConfig.DEBUG);
        // MSL is used only in non-debug builds with a ready agent; the HTTPS path ignores
        // profileId and headers.
        if (!((AgentBase) this.networkService).isReady() || BuildConfig.DEBUG) {
            return new LoggingEventsCLv2HttpsRequest(context, requestKey, payload, callback);
        }
        MSLVolleyRequest request = new LoggingEventsCLv2MslRequest(requestKey, payload, headers, callback);
        MSLUserCredentialRegistry registry = this.userAgent.getMSLUserCredentialRegistry(profileId);
        // A missing registry is only logged; the MSL request is still returned, without
        // credentials.
        if (registry == null) {
            Object[] args = {profileId};
            Log.info(registryLogTag, missingRegistryFormat, args);
        } else {
            request.credentialRegistry = registry;
        }
        return request;
    }
}
