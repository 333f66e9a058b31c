/*
 * Provides one process-wide client context that bundles the application Context, a Gson instance,
 * the SDK key identifiers and a UI helper. getInstance creates it once from the caller's
 * application context. The constructor takes the key id and SDK key from SdkConfigLoader's cached
 * config, saves the key id to preferences and records a start timestamp. Other code reads these
 * values through the PlatformClientContext getters and may attach an update listener. The class
 * also owns the decryptString decoder that SdkConfigLoader uses for its static messages.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.AssertUtils;
import com.netflix.mediaclient.util.GsonProvider;
import com.netflix.mediaclient.util.PreferenceUtils;

import games.sdk.AnimationSpecs;
import updates.FetchUpdateLambda;

public final class GameAppContext implements PlatformClientContext {
    /**
     * Filled lazily by decryptString. Its recurrence adds a different constant from the binding
     * class's table, so the two decoders give different results for the same input.
     */
    public static char[] decryptTable;
    public static GameAppContext instance;
    public final Context appContext;
    public final Gson gson;
    public Integer lastId;
    public FetchUpdateLambda listener;
    public final SdkUiImpl sdkUi;
    public final String sessionId;
    public final long startTime;
    public final String uniqueId;

    private static char[] initializeDecryptTable() {
        char[] table = new char[32767];
        int value = 3;
        for (int index = 0; index < 32767; index++) {
            value = (((value ^ index) + value) + 36) % 63;
            table[index] = (char) value;
        }
        return table;
    }

    // XORs each character with a lazily built key table.
    public static String decryptString(String str) {
        char[] table = decryptTable;
        if (table == null) {
            decryptTable = initializeDecryptTable();
        }
        char[] decoded = new char[str.length()];
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decoded[i] = (char) (decoded[i] + (chars[i] ^ decryptTable[i]));
        }
        return new String(decoded);
    }

    public GameAppContext(Context context, Gson gson) {
        this.appContext = context;
        AssertUtils.checkNotNull(context, "appContext can't be null");
        this.startTime = AnimationSpecs.clock.now();
        // The first getConfig call reads and parses the config asset, and the call on the next
        // line returns the cached result. A parse failure surfaces here as a RuntimeException.
        String keyId = SdkConfigLoader.getConfig(context).getKeyId();
        this.uniqueId = keyId;
        this.sessionId = SdkConfigLoader.getConfig(context).getSdkKey();
        // Stores the key id in preferences under the nf_game_unique_id key, so it can be read
        // without this object.
        PreferenceUtils.putString(context, "nf_game_unique_id", keyId);
        this.gson = gson;
        // Runs last, so every final field is already set when SdkUiImpl receives this object.
        this.sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
    }

    /**
     * Later calls return the existing instance and ignore their context argument. Only the
     * application context from the first call is kept, never the caller's own Context.
     */
    public static synchronized GameAppContext getInstance(Context context) {
        GameAppContext gameAppContext;
        synchronized (GameAppContext.class) {
            if (instance == null) {
                instance = new GameAppContext(context.getApplicationContext(), GsonProvider.gson);
            }
            gameAppContext = instance;
        }
        return gameAppContext;
    }

    @Override
    public String getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public Context getAppContext() {
        return this.appContext;
    }

    @Override
    public Gson getGson() {
        return this.gson;
    }

    @Override
    public String getPackageName() {
        return this.appContext.getPackageName();
    }

    @Override
    public Integer getLastId() {
        return this.lastId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public SdkUiImpl getSdkUi() {
        return this.sdkUi;
    }

    public void setListener(FetchUpdateLambda tabsUpdateNotificationInterface) {
        this.listener = tabsUpdateNotificationInterface;
    }
}
