package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import account.sync.AgentRegistry2;

/** Base of the shared store: keeps each named store's blob as JSON in the app's preferences. */
public abstract class BaseStore implements NgpStoreApi {
    static final String PREFS_NAME = "ngpstore";

    public final PlatformClientContext clientContext;
    public final AgentRegistry2 agentRegistry;

    public BaseStore(PlatformClientContext clientContext, AgentRegistry2 agentRegistry) {
        this.clientContext = clientContext;
        this.agentRegistry = agentRegistry;
    }

    public Gson getGson() {
        Gson gson = clientContext.getGson();
        return gson != null ? gson : new Gson();
    }

    public String getPackageName() {
        return clientContext.getPackageName();
    }

    private SharedPreferences prefs() {
        return clientContext.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String readRaw(String storeName) {
        return prefs().getString(storeName, null);
    }

    public void writeRaw(String storeName, String json) {
        prefs().edit().putString(storeName, json).apply();
    }
}
