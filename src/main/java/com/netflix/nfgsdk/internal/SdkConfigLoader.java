/*
 * Loads the SDK configuration once and caches it. readConfigFile reads a bundled asset line by
 * line and passes the text to JwtParser. getConfig copies the parsed key id, version, algorithm
 * and token into an SdkConfig. The log and error messages are static fields that initStrings sets
 * when the class loads.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.mediaclient.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import auth.jwt.JwtParser;
import auth.jwt.KeyInfo;
import auth.jwt.TokenResult;

import org.json.JSONException;

public abstract class SdkConfigLoader {
    static String configAssetName;
    public static SdkConfig cachedConfig;
    static String illegalStateMessage;
    static String logLoadError;
    static String logLoadFailed;
    static String logLoadSuccess;
    static String logTag;

    /**
     * Synchronized, so concurrent first calls parse the asset only once. If parsing throws, the
     * error is logged and rethrown as a RuntimeException, and the cache stays null, so the next
     * call tries again.
     */
    public static synchronized PlatformClientContextApi getConfig(Context context) {
        SdkConfig sdkConfig = cachedConfig;
        if (sdkConfig != null) {
            return sdkConfig;
        }
        String keyId;
        int keyVersion;
        String algorithm;
        String token;
        try {
            TokenResult tokenResult = readConfigFile(context);
            KeyInfo keyInfo = tokenResult.getKeyInfo();
            keyId = keyInfo.getKeyId();
            keyVersion = keyInfo.getKeyVersion();
            algorithm = keyInfo.getAlgorithm();
            token = tokenResult.getToken();
            Log.debug(logTag, logLoadSuccess);
        } catch (Throwable e) {
            Log.errorWithArgs(logTag, logLoadError, new Object[]{e});
            throw new RuntimeException(e);
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            cachedConfig = new SdkConfig(keyId, keyVersion, algorithm, token);
            return cachedConfig;
        } catch (IOException e) {
            Log.error(logTag, logLoadFailed, e);
            throw new IllegalStateException(illegalStateMessage, e);
        }
    }

    public static TokenResult readConfigFile(Context context) throws IOException, JSONException {
        // Lines are joined with no separators, so the token text must not depend on its line
        // breaks.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(configAssetName), StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            sb.append(readLine);
        }
        bufferedReader.close();
        return JwtParser.parse(sb.toString());
    }

    // Decodes the obfuscated string constants.
    public static void initStrings(boolean z) {
        // With true, the body runs twice: once in the nested call with false and once afterwards.
        // Both runs assign the same values.
        if (z) {
            initStrings(!z);
        }
        illegalStateMessage = GameAppContext.decryptString("");
        configAssetName = GameAppContext.decryptString("");
        logLoadFailed = GameAppContext.decryptString("");
        logTag = GameAppContext.decryptString("");
        logLoadError = GameAppContext.decryptString("");
        logLoadSuccess = GameAppContext.decryptString("");
    }

    static {
        // Runs when the class is initialised, so the message fields are set before getConfig can
        // log with them.
        initStrings(false);
    }
}
